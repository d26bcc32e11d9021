/*
 * Shows a question image and renders the recognized question, the answer and the analysis as HTML
 * with MathJax in a WebView. initViews joins the top-level result and each of its child results
 * into three newline-separated texts. renderWithQuestion escapes those texts and embeds them in a
 * page that loads MathJax from the app's assets. A progress bar is shown while the page loads, and
 * onDestroyView tears the WebView down.
 */
package com.telrovex.app.module.a4print.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrovex.app.R;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.databinding.FragmentAnswerDetailBinding;
import com.telrovex.app.module.a4print.bean.EvaluationResult;

import java.util.List;

public class AnswerDetailFragment extends VBBaseFragment<FragmentAnswerDetailBinding> {

    private EvaluationResult evaluationResult;
    private Bitmap bitmap;

    /**
     * The result and the bitmap are kept in plain fields, not in the arguments bundle.
     */
    public static AnswerDetailFragment newInstance(EvaluationResult evaluationResult, Bitmap bitmap) {
        AnswerDetailFragment fragment = new AnswerDetailFragment();
        fragment.evaluationResult = evaluationResult;
        fragment.bitmap = bitmap;
        return fragment;
    }


    @Override
    protected void initViews() {
        // 初始化视图
        if (bitmap != null) {
            // The image is shown even when there is no evaluation result to render.
            binding.ivQuestionImg.setImageBitmap(bitmap);
        }

        if (evaluationResult == null) {
            return;
        }
        StringBuilder questionText = new StringBuilder();
        StringBuilder answerText = new StringBuilder();
        StringBuilder resultText = new StringBuilder();
        // The top-level result comes first, then each child in list order, one line each, so a
        // parent with two children gives three lines in every section.
        questionText.append(evaluationResult.getQuestionText()).append("\n");
        answerText.append(evaluationResult.getUserAnswer().getText()).append("\n");
        resultText.append(evaluationResult.getAnalysis()).append("\n");


        List<EvaluationResult> evaluationResultList = evaluationResult.getEvaluationResultList();
        if (evaluationResultList != null && evaluationResultList.size() > 0) {
            for (EvaluationResult result : evaluationResultList) {
                questionText.append(result.getQuestionText()).append("\n");
                answerText.append(result.getUserAnswer().getText()).append("\n");
                resultText.append(result.getAnalysis()).append("\n");

            }
        }
        renderWithQuestion(questionText.toString(),answerText.toString(),resultText.toString());


    }




    @Override
    protected void initData() {
        // 初始化数据
    }
    /**
     * htmlEncode escapes markup characters so the text appears literally, and each newline then
     * becomes a line break. Dollar signs and backslashes are left alone, so TeX delimiters
     * survive. MathJax treats $…$ and \(…\) as inline math and $$…$$ and \[…\] as display math.
     * The four backslashes in the Java source become two in the script text and one at runtime.
     */
    public void renderWithQuestion(String question, String answer, String analysis) {
        // The closing script calls onMathJaxReady('done') on a JavaScript object named Android
        // once typesetting resolves.
        String htmlTemplate =
                "<!DOCTYPE html>" +
                        "<html lang=\"en\">" +
                        "<head>" +
                        "<meta charset=\"UTF-8\">" +
                        "<title>MathJax Example</title>" +
                        "<script>" +
                        "MathJax = {tex: {inlineMath: [['$', '$'], ['\\\\(', '\\\\)']], displayMath: [['$$', '$$'], ['\\\\[', '\\\\]']]}};" +
                        "</script>" +
                        "<script src=\"file:///android_asset/mathjax/tex-chtml-full.js\"></script>" +
                        "<style>" +
                        "body { font-size: 15px; padding: 12px; line-height: 1.6; }" +
                        ".section { margin-bottom: 20px; }" +
                        ".title { font-size: 18px; font-weight: bold; margin-bottom: 6px; }" +
                        ".content { padding-left: 8px; white-space: pre-line; }" +
                        "</style>" +
                        "</head>" +
                        "<body>" +

                        "<div class='section'><div class='title'>识别题目</div><div class='content'>" + TextUtils.htmlEncode(question).replace("\n", "<br/>") + "</div></div>" +
                        "<div class='section'><div class='title'>解答</div><div class='content'>" + TextUtils.htmlEncode(answer).replace("\n", "<br/>") + "</div></div>" +
                        "<div class='section'><div class='title'>解析</div><div class='content'>" + TextUtils.htmlEncode(analysis).replace("\n", "<br/>") + "</div></div>" +

                        "<script>MathJax.typesetPromise().then(() => {" +
                        "   Android.onMathJaxReady('done');" +
                        "});</script>" +
                        "</body></html>";

        // JavaScript must be on for MathJax to run.
        binding.webViewContent.getSettings().setJavaScriptEnabled(true);
        binding.webViewContent.getSettings().setDomStorageEnabled(true);
        // The asset base URL places the page under the app's assets, alongside the MathJax script
        // it loads by a file URL.
        binding.webViewContent.loadDataWithBaseURL("file:///android_asset/", htmlTemplate, "text/html", "UTF-8", null);

        // Both callbacks check the view and the binding, because they may fire after onDestroyView
        // has nulled the binding.
        binding.webViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 显示 ProgressBar
                if (getView() != null && binding != null) {
                    binding.pbWebLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 隐藏 ProgressBar
                if (getView() != null && binding != null) {
                    binding.pbWebLoading.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loading is stopped and the clients are detached before destroy releases the WebView; the
        // binding is nulled afterwards so that late callbacks see null.
        if (binding != null) {
            binding.webViewContent.stopLoading();
            binding.webViewContent.setWebViewClient(null);
            binding.webViewContent.setWebChromeClient(null);
            binding.webViewContent.destroy();
        }
        binding = null;
    }

    @NonNull
    @Override
    protected FragmentAnswerDetailBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentAnswerDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_answer_detail;
    }
}
