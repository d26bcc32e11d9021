/*
 * Shows a bottom sheet that pages through evaluation results, with one tab and one
 * AnswerDetailFragment per result, each fragment paired with the topic bitmap at the same index.
 * onCreate binds the layout, builds the pager and tabs, and wires two controls: a take button that
 * calls the listener's onNext and then closes the sheet, and a handle that switches the sheet's
 * root between two fixed heights. The starting page is the position given to the constructor.
 */
package com.telrovex.app.module.a4print.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogAnswerDetailBinding;
import com.telrovex.app.module.a4print.bean.EvaluationResponse;
import com.telrovex.app.module.a4print.fragment.AnswerDetailFragment;
import com.telrovex.app.uitls.DpUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerDetailDialog extends BottomPopupView {
    private DialogAnswerDetailBinding binding;
    private OnNextClickListener listener;
    private EvaluationResponse.DataBean response;
    private List<Bitmap> topicBitmaps;
    private int currentPosition;
    /**
     * Both heights are converted from dp to pixels once, when the popup object is built, and the
     * handle click only swaps between these two values.
     */
    private final int shortHeight = DpUtil.dip2px(getActivity(), 450);
    private final int tallHeight = DpUtil.dip2px(getActivity(), 650);
    /**
     * Starts false, so the first handle click applies tallHeight and shows the down image; each
     * later click flips it.
     */
    private boolean isTall = false;

    public AnswerDetailDialog(@NonNull Context context, int curPosition, List<Bitmap> topicBitmaps, EvaluationResponse.DataBean response, OnNextClickListener listener) {
        super(context);
        this.listener = listener;
        this.response = response;
        currentPosition = curPosition;
        this.topicBitmaps = topicBitmaps;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogAnswerDetailBinding.bind(getPopupImplView());
        initTabLayout();
        binding.btTake.setOnClickListener(v -> {
            // The listener is called without a null check, so a listener must be passed to the
            // constructor.
            listener.onNext();
            dismiss();
        });
        // Toggles the popup between its short and tall height
        binding.shapeView.setOnClickListener(v -> {
            int height = isTall ? shortHeight : tallHeight;
            if (height == shortHeight) {
                binding.shapeView.setImageResource(R.mipmap.dialog_up_bg);
            } else {
                binding.shapeView.setImageResource(R.mipmap.dialog_down_bg);
            }
            // Changing the layout params alone does not resize the view; requestLayout makes the
            // new height take effect.
            binding.shapeRoot.getLayoutParams().height = height;
            binding.shapeRoot.requestLayout();
            isTall = !isTall;
        });

    }

    private void initTabLayout() {
        List<String> title_list = new ArrayList<>();
        // Tab titles are 1-based page numbers, so three results give "1", "2" and "3"; this list's
        // size also sets the pager's item count.
        for (int i = 0; i < response.getEvaluationResults().size(); i++) {
            title_list.add("" + (i + 1));
        }
        binding.viewPager.setAdapter(new FragmentStateAdapter((FragmentActivity) getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Results and topicBitmaps are read at the same position, so topicBitmaps must
                // hold at least as many entries as there are results.
                return AnswerDetailFragment.newInstance(response.getEvaluationResults().get(position), topicBitmaps.get(position));
            }

            @Override
            public int getItemCount() {
                return title_list.size();
            }
        });
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Each tab gets its own inflated view, and the selection listener below toggles that
            // view's selected state.
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_tab1, null);
            TextView tabText = customView.findViewById(R.id.tab_text);
            tabText.setText(title_list.get(position));
            tab.setCustomView(customView);
        });
        tabLayoutMediator.attach();
        // This runs after the mediator is attached, so the pager already has its adapter and tabs
        // when it jumps to the constructor's position.
        binding.viewPager.setCurrentItem(currentPosition);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                }
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_answer_detail;
    }

    public interface OnNextClickListener {
        void onNext();
    }
}
