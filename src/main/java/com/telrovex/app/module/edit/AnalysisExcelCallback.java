/*
 * There are exactly two outcomes, and a failure carries neither a reason nor a name.
 */
package com.telrovex.app.module.edit;

/**
 * Result of uploading and parsing the stored Excel file: the file name on success.
 */
public interface AnalysisExcelCallback {
    void analysisSuccess(String fileName);

    void analysisFailure();
}
