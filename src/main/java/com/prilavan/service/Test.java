/*
 * Runs an adb swipe on the host machine from point (500,500) to (400,400), gathers its error
 * output followed by its standard output into one string, and prints it.
 */
package com.prilavan.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Test {
	public static void main(String[] args) {
		try {
			Process process = Runtime.getRuntime().exec("adb shell input swipe 500 500 400 400");
			BufferedReader error = new BufferedReader(new InputStreamReader(process.getErrorStream()));  
	        BufferedReader ins = new BufferedReader(new InputStreamReader(process.getInputStream()));  
	        String line = null;  
	        String result = "";  
	        
	        // Stderr is read to its end before stdout, and a line reading exactly "null" stops
	        // either loop early.
	        while ((line = error.readLine()) != null&&!line.equals("null")) {  
	            result += line + "\n";   
	        }        
	        while ((line = ins.readLine()) != null&&!line.equals("null")) {  
	            result += line + "\n";   
	        }  
	        
	        System.out.println(result);
		} catch (IOException e) {
			e.printStackTrace();
		}
		   
	}

}
