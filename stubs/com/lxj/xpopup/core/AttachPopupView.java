// Stand-in for XPopup 2.x (not served by any registry): popup placed next to PopupInfo.atView: below it, or above it when
// there is more room there (isShowUpToTarget), left-aligned or centred (isCenterHorizontal), moved by offsetX/Y.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    private boolean isShowUp;

    public AttachPopupView(Context context) {
        super(context);
    }

    public boolean isShowUpToTarget() {
        return isShowUp;
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT);
    }

    private Rect anchorRect() {
        View anchor = popupInfo.atView;
        return anchor != null && getParent() != null ? anchorRectIn(anchor, (View) getParent()) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect anchor = anchorRect();
        if (anchor != null) {
            int below = getHostHeight() - anchor.bottom - popupInfo.offsetY;
            int above = anchor.top - popupInfo.offsetY;
            int room = popupInfo.popupPosition == PopupPosition.Top ? above
                    : popupInfo.popupPosition == PopupPosition.Bottom ? below : Math.max(above, below);
            int max = getMaxHeight();
            setContentMaxHeight(Math.max(0, max > 0 ? Math.min(max, room) : room));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void positionContent() {
        Rect anchor = anchorRect();
        View content = getPopupContentView();
        if (anchor == null || content == null) {
            return;
        }
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int below = getHeight() - anchor.bottom - popupInfo.offsetY;
        int above = anchor.top - popupInfo.offsetY;
        if (popupInfo.popupPosition == PopupPosition.Top) {
            isShowUp = true;
        } else if (popupInfo.popupPosition == PopupPosition.Bottom) {
            isShowUp = false;
        } else {
            isShowUp = height > below && above > below;
        }
        int x = popupInfo.isCenterHorizontal ? anchor.centerX() - width / 2 : anchor.left;
        x = Math.max(0, Math.min(x + popupInfo.offsetX, getWidth() - width));
        int y = isShowUp ? anchor.top - popupInfo.offsetY - height : anchor.bottom + popupInfo.offsetY;
        content.layout(x, y, x + width, y + height);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                isShowUp ? PopupAnimation.ScrollAlphaFromBottom : PopupAnimation.ScrollAlphaFromTop);
    }
}
