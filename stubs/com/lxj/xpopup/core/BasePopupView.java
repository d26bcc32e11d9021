// Stand-in for XPopup 2.x (not served by any registry): a popup is a full-size overlay added to the activity's
// content view. It holds one content container with the layout of getImplLayoutId(), dims the background, animates
// in and out, and is dismissed by back press or a touch outside its content when the PopupInfo allows it.
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    private enum Status { SHOWING, SHOW, DISMISSING, DISMISS }

    public PopupInfo popupInfo = new PopupInfo();
    protected boolean isCreated;

    private Status status = Status.DISMISS;
    private SizeLimitLayout contentContainer;
    private View implView;
    private PopupAnimator contentAnimator;
    private ValueAnimator shadowAnimator;
    private boolean pendingShowAnimation;
    private Runnable afterDismiss;
    private OnBackPressedCallback backCallback;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable doAfterShow = this::finishShow;
    private final Runnable doAfterDismiss = this::finishDismiss;

    public BasePopupView(Context context) {
        super(context);
    }

    // ---- hooks for subclasses ----

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Called once the show animation has ended. */
    protected void onShow() {
    }

    /** Called once the popup has left the screen. */
    protected void onDismiss() {
    }

    /** Animation of the content; the popup types give their own default. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content container sits in the overlay. */
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
    }

    /** Where the overlay sits in the activity's content view. */
    protected FrameLayout.LayoutParams createHostLayoutParams(ViewGroup host) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** The view placed in the content container; by default the inflated getImplLayoutId(). */
    protected View createImplView(ViewGroup container) {
        int layoutId = getImplLayoutId();
        return layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, container, false) : null;
    }

    /** Called after each layout pass; attached popups move their content next to the anchor here. */
    protected void positionContent() {
    }

    // ---- views ----

    public View getPopupContentView() {
        return contentContainer;
    }

    public View getPopupImplView() {
        return implView;
    }

    public int getAnimationDuration() {
        return popupInfo.animationDuration;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    int getHostHeight() {
        View parent = (View) getParent();
        return parent != null && parent.getHeight() > 0 ? parent.getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /** The anchor's bounds in the coordinates of the given view. */
    static Rect anchorRectIn(View anchor, View in) {
        int[] a = new int[2];
        int[] p = new int[2];
        anchor.getLocationInWindow(a);
        in.getLocationInWindow(p);
        int left = a[0] - p[0];
        int top = a[1] - p[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    void setContentMaxHeight(int maxHeight) {
        contentContainer.maxHeight = maxHeight;
    }

    // ---- state ----

    public boolean isShow() {
        return status == Status.SHOWING || status == Status.SHOW;
    }

    public boolean isDismiss() {
        return status == Status.DISMISS;
    }

    // ---- show ----

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || isShow()) {
            return this;
        }
        if (status == Status.DISMISSING) {
            finishDismiss();
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) {
            host = (ViewGroup) activity.getWindow().getDecorView();
        }
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!isCreated) {
            contentContainer = new SizeLimitLayout(getContext());
            implView = createImplView(contentContainer);
            if (implView != null) {
                contentContainer.addView(implView);
            }
            addView(contentContainer, createContentLayoutParams());
            isCreated = true;
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        } else {
            contentContainer.setLayoutParams(createContentLayoutParams());
        }
        status = Status.SHOWING;
        contentContainer.exactWidth = popupInfo.popupWidth;
        contentContainer.maxWidth = getMaxWidth();
        contentContainer.maxHeight = getMaxHeight();
        if (callback != null) {
            callback.beforeShow(this);
        }
        setBackgroundColor(Color.TRANSPARENT);
        pendingShowAnimation = true;
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        host.addView(this, createHostLayoutParams(host));
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        return this;
    }

    private void onBackPressed() {
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null && callback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentContainer == null) {
            return;
        }
        positionContent();
        if (pendingShowAnimation && status == Status.SHOWING) {
            // Set up before the first draw, so the content never flashes in its final state.
            pendingShowAnimation = false;
            contentAnimator = popupInfo.customAnimator != null ? popupInfo.customAnimator : getPopupAnimator();
            if (contentAnimator != null) {
                if (contentAnimator.targetView == null) {
                    contentAnimator.targetView = contentContainer;
                }
                if (contentAnimator.animationDuration == 0) {
                    contentAnimator.animationDuration = getAnimationDuration();
                }
                contentAnimator.initAnimator();
            }
            post(this::startShowAnimation);
        }
    }

    private void startShowAnimation() {
        if (status != Status.SHOWING) {
            return;
        }
        if (contentAnimator != null) {
            contentAnimator.animateShow();
        }
        animateShadow(true);
        handler.postDelayed(doAfterShow, getAnimationDuration());
    }

    private void finishShow() {
        if (status != Status.SHOWING) {
            return;
        }
        status = Status.SHOW;
        focusInput();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
    }

    /**
     * Only focuses the first field and opens the keyboard; it never shifts the content above the
     * soft input, while XPopup can move a popup up to stay clear of the keyboard.
     */
    private void focusInput() {
        if (!popupInfo.autoFocusEditText && !popupInfo.autoOpenSoftInput) {
            return;
        }
        EditText editText = findFirstEditText(contentContainer);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText && view.getVisibility() == VISIBLE) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void animateShadow(boolean show) {
        if (!popupInfo.hasShadowBg) {
            return;
        }
        if (shadowAnimator != null) {
            shadowAnimator.cancel();
        }
        int from = show ? Color.TRANSPARENT : SHADOW_COLOR;
        int to = show ? SHADOW_COLOR : Color.TRANSPARENT;
        shadowAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        shadowAnimator.addUpdateListener(a -> setBackgroundColor((Integer) a.getAnimatedValue()));
        shadowAnimator.setDuration(getAnimationDuration()).start();
    }

    // ---- dismiss ----

    public void dismiss() {
        if (status == Status.DISMISSING || status == Status.DISMISS) {
            return;
        }
        status = Status.DISMISSING;
        pendingShowAnimation = false;
        handler.removeCallbacks(doAfterShow);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        hideSoftInput();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        if (contentAnimator != null) {
            contentAnimator.animateDismiss();
        }
        animateShadow(false);
        handler.postDelayed(doAfterDismiss, getAnimationDuration());
    }

    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    private void hideSoftInput() {
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
            focused.clearFocus();
        }
    }

    private void finishDismiss() {
        handler.removeCallbacks(doAfterDismiss);
        if (shadowAnimator != null) {
            shadowAnimator.cancel();
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        status = Status.DISMISS;
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        Runnable runnable = afterDismiss;
        afterDismiss = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    // ---- touches ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside
                && !isInContent(event.getX(), event.getY())) {
            dismiss();
        }
        // The overlay swallows touches, so the activity under it gets none.
        return true;
    }

    private boolean isInContent(float x, float y) {
        View content = contentContainer;
        return content != null && x >= content.getLeft() && x < content.getRight()
                && y >= content.getTop() && y < content.getBottom();
    }

    /** Content container that holds its child within a fixed width and maximum width/height. */
    static final class SizeLimitLayout extends FrameLayout {
        int exactWidth;
        int maxWidth;
        int maxHeight;

        SizeLimitLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int widthSpec = limit(widthMeasureSpec, exactWidth, maxWidth);
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            if (child != null && child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                    && MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST) {
                // A match_parent layout takes the whole allowed width, as it would in a dialog window.
                widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthSpec, limit(heightMeasureSpec, 0, maxHeight));
        }

        private static int limit(int spec, int exact, int max) {
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (exact > 0) {
                return MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? exact : Math.min(exact, size),
                        MeasureSpec.EXACTLY);
            }
            if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || size > max)) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }

    /** Default content animation: fade in while growing from 85 %. */
    protected static class ScaleAlphaAnimator extends PopupAnimator {
        @Override
        public void initAnimator() {
            targetView.setAlpha(0f);
            targetView.setScaleX(.85f);
            targetView.setScaleY(.85f);
        }

        @Override
        public void animateShow() {
            targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
        }

        @Override
        public void animateDismiss() {
            targetView.animate().alpha(0f).scaleX(.85f).scaleY(.85f).setDuration(animationDuration).start();
        }
    }

    /** Default content animation: slide in from one side (a Gravity value). */
    protected static class TranslateAnimator extends PopupAnimator {
        private final int from;
        private float startX;
        private float startY;

        public TranslateAnimator(int from) {
            this.from = from;
        }

        @Override
        public void initAnimator() {
            startX = 0;
            startY = 0;
            switch (from) {
                case Gravity.TOP:
                    startY = -targetView.getHeight();
                    break;
                case Gravity.BOTTOM:
                    startY = targetView.getHeight();
                    break;
                case Gravity.LEFT:
                    startX = -targetView.getWidth();
                    break;
                default:
                    startX = targetView.getWidth();
                    break;
            }
            targetView.setTranslationX(startX);
            targetView.setTranslationY(startY);
        }

        @Override
        public void animateShow() {
            targetView.animate().translationX(0).translationY(0).setDuration(animationDuration).start();
        }

        @Override
        public void animateDismiss() {
            targetView.animate().translationX(startX).translationY(startY).setDuration(animationDuration).start();
        }
    }
}
