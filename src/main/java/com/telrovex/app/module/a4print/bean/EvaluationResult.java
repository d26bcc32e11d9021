/*
 * A read-only tree exposed through getters. Each node carries the grading of one question plus
 * optional boxes for the question and the answer, and may contain child nodes of the same type.
 * Any object field, including nested lists and points, is null when the reply omits it. Only the
 * boolean and the floats fall back to false and 0.
 */
package com.telrovex.app.module.a4print.bean;

import java.util.List;

/**
 * One graded question from ai/upload. Boxes are in the pixel space of the uploaded image; a
 * question with several parts carries them in evaluationResultList.
 */
public class EvaluationResult {
    /**
     * Gson matches JSON keys to field names, so the key is isCorrect and the getter isCorrect()
     * reads it. A missing key leaves it false.
     */
    private boolean isCorrect;
    private String questionText;
    private String analysis;
    private UserAnswer userAnswer;
    private Coord questionCoord;
    /**
     * The list holds the same type, so a part may have parts of its own. Walk it recursively and
     * treat null as having no parts.
     */
    private List<EvaluationResult> evaluationResultList;

    public boolean isCorrect() {
        return isCorrect;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getAnalysis() {
        return analysis;
    }

    public UserAnswer getUserAnswer() {
        return userAnswer;
    }

    public Coord getQuestionCoord() {
        return questionCoord;
    }

    public List<EvaluationResult> getEvaluationResultList() {
        return evaluationResultList;
    }

    public static class UserAnswer {
        private String text;
        private Coord coord;

        public String getText() {
            return text;
        }

        public Coord getCoord() {
            return coord;
        }
    }

    /**
     * A box given by two corners. For example, leftTop (10, 20) and rightBottom (110, 60) span 100
     * by 40 px in the uploaded image. Scaling the box to a displayed image is left to the caller.
     */
    public static class Coord {
        private Point leftTop;
        private Point rightBottom;

        public Point getLeftTop() {
            return leftTop;
        }

        public Point getRightBottom() {
            return rightBottom;
        }
    }

    public static class Point {
        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }
}
