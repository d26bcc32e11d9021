/*
 * Backs the attribute panel for an image element on the label editor. bindElement loads a selected
 * element's print flag, scale flag, black/white mode, gray threshold, image path, position and
 * size into the panel's views, and the listeners set up in the constructor write user edits back
 * to that same element. After most edits the label view in DrawArea is redrawn and, for most of
 * them, a record is added. bindElement must run before any listener fires, because the listeners
 * read _element.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.databinding.ImagLayoutBinding;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.ImageIndustryElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Panel controller that keeps the shared _element in step with the image attribute views and
 * handles their clicks.
 */
public class ImageAttr extends BaseAttr implements View.OnClickListener {
    /**
     * View binding created once in the constructor from contentView; every view lookup in this
     * class goes through it except the divider R.id.line.
     */
    private ImagLayoutBinding binding;

    public ImagLayoutBinding getBinding() {
        return binding;
    }

    @Override
    public void bindElement(Element element) {
        // Switches the editor to show this panel's layout before any values are filled in.
        _context.setAttributeLayoutVisibility(R.id.layoutImageAttribute);
        // Toggles, gray level and path are reloaded only when no element was bound or a different
        // entityId arrives, so rebinding the same element leaves these views as they are. The gray
        // row is only hidden here; the setChecked call further down can fire the black/white
        // listener, which shows or hides it.
        if (_element == null || !_element.entityId.equals(element.entityId)) {//加载元素的属性
            binding.isprint.setChecked(element.isPrinter == 1);
            binding.isscale.setChecked(((ImageIndustryElement) element).isscale == 1);
            if (((ImageIndustryElement) element).isblack != 1) {
                binding.llgrayseek.setVisibility(View.GONE);
                contentView.findViewById(R.id.line).setVisibility(View.GONE);
            }
            binding.grayseek.setProgress(((ImageIndustryElement) element).grayYZ);
            binding.tvGrayLevel.setText("" + ((ImageIndustryElement) element).grayYZ);
            // An element with no image path takes NewActivity.picturepath, and that value is
            // stored into the element itself, not just shown.
            if (TextUtils.isEmpty(((ImageIndustryElement) element).imageUrlString)){
                ((ImageIndustryElement) element).imageUrlString = NewActivity.picturepath;
            }
            binding.tvNow.setText(((ImageIndustryElement) element).imageUrlString);

        }

        // Assigned only after the entityId check above, which needs the previous element to decide
        // whether to reload.
        _element = element;
        refreshMirrorSetting();
        // Marks this element as last selected and clears the flag on every other label element,
        // matching by entityId.
        _element.isLastSelected = true;
        List<Element> lststSelected = DrawArea.labelView.getLabel().elements;
        for (Element item : lststSelected) {
            if (!item.entityId.equals(_element.entityId)) {
                item.isLastSelected = false;
            }
        }
        // Shown values are the element coordinate divided by the label scale and by 8, with one
        // decimal; for example left 160 at label scale 2.0 shows 10.0.
        DecimalFormat df = new DecimalFormat("0.0");
        binding.textXBitmap.setText(df.format((BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8.0F, 1))));
        binding.textYBitmap.setText(df.format((BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8.0F, 1))));
        binding.textWBitmap.setText(df.format((BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8.0F, 1))));
        binding.textHBitmap.setText(df.format((BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8.0F, 1))));
        // By now _element is the new element, so if this changes the checked state, the listener
        // it triggers reinitialises and records that element.
        binding.rgBlackWhite.setChecked(((ImageIndustryElement)element).isblack ==1);
        binding.rgLockRatio.setChecked(((ImageIndustryElement)element).isLockRatio);

        updateListener();
    }

    /**
     * Binds the layout and attaches every listener once; each listener works on whatever _element
     * is bound when it fires.
     */
    public ImageAttr(NewActivity content) {
        super(content, R.id.imag_layout, false);
        binding = ImagLayoutBinding.bind(contentView);

        binding.isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on an unselected or locked element change nothing; otherwise the checkbox
                // state is stored as 1 or 0.
                if (!_element.isselected) return;
                if (_element.isLock == 1) return;
                _element.isPrinter = binding.isprint.isChecked() ? 1 : 0;
            }
        });

        binding.grayseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, including programmatic ones from adjustGary, so
                // the label always matches the bar.
                binding.tvGrayLevel.setText("" + seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekbar) {
                // The element is only updated when a drag ends, so a single drag produces one
                // reinitialisation and one record instead of one per step.
                ChangeGrayLevel();
            }
        });

        binding.rgBlackWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isblack is stored as 1 or 0, and the gray row and divider are shown only in
                // black/white mode; init() runs before the redraw so the image is rebuilt with the
                // new mode.
                if (!_element.isselected) return;

                if (isChecked) {
                    ((ImageIndustryElement)_element).isblack = 1;
                    binding.llgrayseek.setVisibility(View.VISIBLE);
                    contentView.findViewById(R.id.line).setVisibility(View.VISIBLE);
                } else {
                    ((ImageIndustryElement)_element).isblack = 0;
                    binding.llgrayseek.setVisibility(View.GONE);
                    contentView.findViewById(R.id.line).setVisibility(View.GONE);
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            }
        });

        binding.rgLockRatio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the other listeners, this one also checks _element for null before
                // writing the lock-ratio flag.
                if (_element != null && _element.isselected) {
                    ((ImageIndustryElement)_element).isLockRatio = isChecked;
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                    DrawArea.labelView.addRecord();
                }
            }
        });

        binding.isscale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the scale flag as 1 or 0 and redraws, without the addRecord call that the
                // black/white and lock-ratio toggles make.
                if (!_element.isselected) return;
                ((ImageIndustryElement)_element).isscale = binding.isscale.isChecked() ? 1 : 0;
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        // All of these route to onClick below, which dispatches on the view id.
        binding.imgGrayLevelSub.setOnClickListener(this);
        binding.imgGrayLevelAdd.setOnClickListener(this);
        binding.jiaWBimap.setOnClickListener(this);
        binding.jianWBitmap.setOnClickListener(this);
        binding.jiaHBitmap.setOnClickListener(this);
        binding.jianHBitmap.setOnClickListener(this);
        binding.jiaXBitmap.setOnClickListener(this);
        binding.jianXBitmap.setOnClickListener(this);
        binding.jiaYBitmap.setOnClickListener(this);
        binding.jianYBitmap.setOnClickListener(this);
        binding.textXBitmap.setOnClickListener(this);
        binding.textYBitmap.setOnClickListener(this);
        binding.textWBitmap.setOnClickListener(this);
        binding.textHBitmap.setOnClickListener(this);
    }

    @Override
    public void updateListener() {
        // Returns early when nothing is bound; otherwise makes the edit controls clickable again.
        if (_element == null) return;

        binding.isprint.setClickable(true);
        binding.grayseek.setClickable(true);
        binding.isscale.setClickable(true);

        binding.imgGrayLevelAdd.setClickable(true);
        binding.imgGrayLevelSub.setClickable(true);
        binding.jiaWBimap.setClickable(true);
        binding.jianWBitmap.setClickable(true);
        binding.jiaHBitmap.setClickable(true);
        binding.jianHBitmap.setClickable(true);
        binding.jiaXBitmap.setClickable(true);
        binding.jianXBitmap.setClickable(true);
        binding.jiaYBitmap.setClickable(true);
        binding.jianYBitmap.setClickable(true);
    }

    private void ChangeGrayLevel() {
        // The threshold is read from the seek bar, so callers must set its progress first, as
        // adjustGary does.
        if (!_element.isselected) return;
        ((ImageIndustryElement) _element).grayYZ = binding.grayseek.getProgress();
        _element.init();
        _context._drawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        DrawArea.labelView.addRecord();
    }


    @Override
    public void onClick(View v) {
        // No button does anything for an unselected element, and only the gray buttons also refuse
        // a locked one; the plus and minus helpers get the TextView to rewrite.
        if (!_element.isselected) return;
        switch (v.getId()) {
            case R.id.imgGrayLevelSub:
                if (_element.isLock == 1) return;
                adjustGary(-1);
                break;
            case R.id.imgGrayLevelAdd:
                if (_element.isLock == 1) return;
                adjustGary(1);
                break;
            case R.id.jia_w_bimap:
                addWidth(binding.textWBitmap);
                break;
            case R.id.jian_w_bitmap:
                subWidth(binding.textWBitmap);
                break;
            case R.id.jia_h_bitmap:
                addHeight(binding.textHBitmap);
                break;
            case R.id.jian_h_bitmap:
                subHeight(binding.textHBitmap);
                break;
            case R.id.jia_x_bitmap:
                addX(binding.textXBitmap);
                break;
            case R.id.jian_x_bitmap:
                subX(binding.textXBitmap);
                break;
            case R.id.jia_y_bitmap:
                addY(binding.textYBitmap);
                break;
            case R.id.jian_y_bitmap:
                subY(binding.textYBitmap);
                break;
            case R.id.text_x_bitmap:
                showDialog(binding.textXBitmap, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_bitmap:
                showDialog(binding.textYBitmap, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
            case R.id.text_w_bitmap:
                showDialog(binding.textWBitmap, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_h_bitmap:
                showDialog(binding.textHBitmap, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
                break;
        }
    }

    private void adjustGary(int num) {
        // Progress can step past the bar's range; SeekBar clamps it to that range, and
        // ChangeGrayLevel then reads the clamped value.
        int weidu = binding.grayseek.getProgress() + num;
        binding.grayseek.setProgress(weidu);
        ChangeGrayLevel();
    }

    private void showDialog(TextView textView,String title,String hint){
        // The dialog opens with the field's current text and accepts decimal numbers.
        new TagAttributeInputDialog(_context,title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,textView.getText().toString(),5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String value) {
                // Empty input is ignored. The Locale.US formatter always gives a dot decimal, so
                // parseFloat can read it back; for example 12.34 becomes 12.3.
                if(!TextUtils.isEmpty(value)){
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String valueLen= df.format(Float.parseFloat(value));
                    switch (textView.getId()){
                        case R.id.text_x_bitmap:
                            // The largest X is (view width − element width − 8) / 8 / element
                            // scale; with a view width of 800, element width 160 and scale 1 this
                            // is 79.0. Larger input is replaced by that unrounded limit, and left
                            // becomes the value × 8 × scale.
                            float marginRight = ((DrawArea.labelView.getWidth()) - _element.width - 8) / 8 / _element.scale;
                            if (Float.parseFloat(value) > marginRight) {
                                //右边已经拼完了，不允许拼了
                                valueLen = String.valueOf(marginRight);

                            }
                            binding.textXBitmap.setText(valueLen);
                            _element.left = Float.parseFloat(valueLen) * 8 * _element.scale;
                            break;
                        case R.id.text_y_bitmap:
                            // Y is limited the same way using the view height and element height,
                            // then converted back to top with × 8 × scale.
                            float marginBottom = (DrawArea.labelView.getHeight() - _element.height - 8) / 8 / _element.scale;
                            if (Float.parseFloat(value) > marginBottom) {
                                valueLen = String.valueOf(marginBottom);
                            }
                            binding.textYBitmap.setText(valueLen);
                            _element.top = Float.parseFloat(valueLen) * 8 * _element.scale;
                            break;
                        case R.id.text_w_bitmap:
                            // Width and height get the raw input and their target field, and do
                            // their own limiting and conversion.
                            inputElementWidth(value,binding.textWBitmap);
                            break;
                        case R.id.text_h_bitmap:
                            inputElementHeight(value,binding.textHBitmap);
                            break;
                    }
                    // Every accepted value ends with a redraw and a record, but unlike the toggles
                    // there is no refreshImage call.
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.addRecord();
                }
            }
        });
    }




}
