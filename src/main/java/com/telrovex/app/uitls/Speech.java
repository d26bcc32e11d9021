/*
 * Fills a TextView from speech. It asks for the record-audio permission and, once that is granted,
 * opens the speech SDK's recognizer dialog. It then gathers the partial results and passes the
 * final text to the view and to a callback. initSpeech and setOnVoiceInputListener both start this
 * same path. The speech utility is created only when none exists yet. Each result arrives as JSON,
 * which parseVoice reduces to plain text.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class Speech {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * 设置语音输入监听，语音转文字。
     */
    public void setOnVoiceInputListener(final Activity context, final TextView et_height, final OnSuccessfulRecognition onSuccessfulRecognition) {
        // Only a granted permission opens the dialog. The TextView and the callback may each be
        // null.
        PermissionUtils.requestRecordAudioPermission(context, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                showVoiceInputDialog(context, et_height, onSuccessfulRecognition);
            }
        });

    }

    public void initSpeech(final Activity context, final TextView textView, final OnSuccessfulRecognition onSuccessfulRecognition) {
        setOnVoiceInputListener(context, textView, onSuccessfulRecognition);
    }

    private void showVoiceInputDialog(final Activity context, final TextView et_height, final OnSuccessfulRecognition onSuccessfulRecognition) {
        if (null == SpeechUtility.getUtility()) {
            //set app id
            SpeechUtility.createUtility(context, "appid=" + "YOUR_IFLYTEK_APPID");
        }
        InitListener mInitListener = new InitListener() {
            @Override
            public void onInit(int code) {
                // A non-zero init code is only logged; the dialog is still built and shown.
                if (code != 0) {
                    LogUtils.e(TAG, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                }
            }
        };
        RecognizerDialog iatDialog = new RecognizerDialog(context, mInitListener);
        iatDialog.setParameter("language", "en_us");
        iatDialog.setParameter("language", "zh_cn");
        // set accent
        iatDialog.setParameter("accent", "mandarin");
        // Results come in pieces, so they are collected here and used only when the last-piece
        // flag b is true. Each dialog gets its own builder, so text from one session never mixes
        // with another.
        final StringBuilder resultSb = new StringBuilder();
        // Recognition result callback
        iatDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                String text = parseVoice(recognizerResult.getResultString());
                resultSb.append(text);
                if (b) {
                    String s = resultSb.toString();
                    if (et_height != null) {
                        et_height.setText(s);
                    }
                    if (onSuccessfulRecognition != null) {
                        onSuccessfulRecognition.onSuccessfulRecognition(s);
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                LogUtils.e(speechError.getErrorDescription());
            }
        });
        //show Recognizer Dialog
        iatDialog.show();

        // Looked up after show(), once the dialog's view tree is in place.
        TextView txt = iatDialog.getWindow().getDecorView().findViewWithTag("textlink");
        txt.setText("");
    }

    /**
     * 解析语音
     */
    public String parseVoice(String resultString) {
        Gson gson = new Gson();
        Voice voice = gson.fromJson(resultString, Voice.class);
        StringBuffer sb = new StringBuffer();
        ArrayList<Voice.WSBean> ws = voice.ws;
        for (Voice.WSBean wsBean : ws) {
            String w = wsBean.cw.get(0).w;
            sb.append(w);
        }
        return sb.toString();
    }

    public interface OnSuccessfulRecognition {
        void onSuccessfulRecognition(String s);
    }


    /**
     * 接收语音实体类
     */
    public class Voice {
        public ArrayList<WSBean> ws;

        public class WSBean {
            public ArrayList<CWBean> cw;
        }

        public class CWBean {
            public String w;
        }
    }
}
