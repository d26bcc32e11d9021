/*
 * The outer data field is public and read directly. Either it or evaluationResults is null when
 * the reply lacks that key, so a reader has to check both before iterating.
 */
package com.telrovex.app.module.a4print.bean;

import java.util.List;

/**
 * Reply of the raw ai/upload endpoint, parsed with Gson: {data:{evaluationResults:[...]}}.
 */
public class EvaluationResponse {
    public DataBean data;

    public static class DataBean {
        private List<EvaluationResult> evaluationResults;

        public List<EvaluationResult> getEvaluationResults() {
            return evaluationResults;
        }
    }
}
