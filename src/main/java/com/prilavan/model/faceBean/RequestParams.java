/*
 * Declares three views of a request's parameters that an implementation supplies: string pairs,
 * file pairs and a JSON string.
 */
package com.prilavan.model.faceBean;

import java.io.File;
import java.util.Map;

public interface RequestParams {

    Map<String, String> getStringParams();

    Map<String, File> getFileParams();
    String getJsonParams();
}
