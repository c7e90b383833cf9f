/*
 * Carries one reply's error code, error message and problem_id; the two ints read 0 and the
 * message reads null until set.
 */
package com.prilavan.model;

public class ChunYuAskBean {

    private String error_msg;
    private int problem_id;
    /**
     * A primitive int, so an unset code and an explicit 0 look alike to callers.
     */
    private int error;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(int problem_id) {
        this.problem_id = problem_id;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
