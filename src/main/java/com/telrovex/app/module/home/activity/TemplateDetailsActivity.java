/*
 * Shows the details of one label template and routes it to the matching label editor, a share
 * request, a copy or delete request, or a barcode fill-in. The caller puts the template JSON into
 * the static templateData before starting the screen. initView parses it into a
 * TubeTemplateInfoBean on tube/TF themes or into a TemplateGet.DataBean otherwise, and keeps the
 * original content in labelContent. Editing hands fields to the editor through static fields and
 * intent extras, which must be set before startActivity. A scan result is looked up over HTTP and
 * written into the content JSON, and then the editor opens.
 */
package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.ScanCodeModeling;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.home.dialog.TemplateShareDialog;
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateDetailsActivity extends BKBaseActivity implements CancelAdapt {

    private static final String TAG = "TemplateDetailsActivity";

    @BindView(R.id.iv_bg_image)
    ImageView ivBGImage;
    @BindView(R.id.iv_preview_image)
    ImageView ivPreviewImage;
    @BindView(R.id.tv_template_name)
    TextView tvTemplateName;
    @BindView(R.id.tv_adaptation_model)
    TextView tvAdaptationModel;
    @BindView(R.id.tv_template_width_height)
    TextView tvTemplateWidthHeight;
    @BindView(R.id.tv_print_direction)
    TextView tvPrintDirection;
    @BindView(R.id.tv_paper_type)
    TextView tvPaperType;
    @BindView(R.id.tv_specification_type)
    TextView tvSpecificationType;
    @BindView(R.id.tv_tail_direction)
    TextView tvTailDirection;
    @BindView(R.id.tv_tail_length)
    TextView tvTailLength;
    @BindView(R.id.tv_page_type_title)
    TextView tvPageTypeTitle;

    @BindView(R.id.ll_print_direction)
    View llPrintDirection;
    @BindView(R.id.ll_tail_info)
    View llTailInfo;
    @BindView(R.id.ll_tail_length)
    View llTailLength;
    @BindView(R.id.ll_paper_type)
    LinearLayout llPaperType;

    /**
     * Read from the launching intent, defaulting to 0. Value 1 turns the bottom buttons into
     * add-to-mine and scan. Value 2 sends delete to the history cache. Value 0 gives the editor
     * the real template id and the folder id.
     */
    private int actionType;

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.view_blank)
    View viewBlank;
    @BindView(R.id.iv_details_delete)
    LinearLayout ivDetailsDelete;
    @BindView(R.id.delete_or_scan)
    TextView deleteOrScan;
    @BindView(R.id.btn_print_label)
    LinearLayout btnPrintLabel;
    @BindView(R.id.print_or_add)
    TextView printOrAdd;

    @BindView(R.id.ll_specification_type)
    LinearLayout ll_specification_type;

    /**
     * Static, so it is shared by every instance. The caller sets it before launch, and it is
     * parsed in initView and parsed again in updateDataBean. doRecycle clears it.
     */
    public static String templateData = "";

    /**
     * Snapshot of the template content taken at open. It stays "[]" when parsing yields no bean.
     * It is written back into dataBean around edits so each action starts from the original
     * content.
     */
    private String labelContent = "[]" ;

    private TemplateGet.DataBean dataBean;

    /**
     * Country list read from the assets file. Positions chosen in the share dialog or returned by
     * request code 222 index into it.
     */
    private ArrayList<NationalRegion> list;

    /**
     * Created on first share and reused after that, so the listener below is only attached once.
     */
    private TemplateShareDialog templateShareDialog;

    /**
     * Shown during delete and barcode lookups and dismissed in their callbacks.
     */
    private NewProgressDialog newProgressDialog;

    String byt64 = "";
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // A missing extra gives 0, which is the private-template path.
            actionType = getIntent().getIntExtra("actionType", 0);

            // On tube/TF themes the bean is a TubeTemplateInfoBean, so later casts of dataBean to
            // that type hold only under this same theme check. Print direction and tail rows do
            // not apply here and are hidden.
            if(AppUtil.isTubeOrTFMachineTheme()){
                dataBean = JSON.parseObject(templateData, TubeTemplateInfoBean.class);
                llPrintDirection.setVisibility(View.GONE);
                llTailInfo.setVisibility(View.GONE);
                llTailLength.setVisibility(View.GONE);
                tvPageTypeTitle.setText(R.string.sumable_type);
                llPaperType.setGravity(Gravity.START | Gravity.CENTER);
            }else{
                dataBean = JSON.parseObject(templateData, TemplateGet.DataBean.class);
            }

            // When the parse yields null, labelContent keeps its "[]" default.
            if(dataBean!=null) {
                labelContent = dataBean.getContent();
            }
            tvBreakTitle.setText(R.string.template_details);
            //初始化加载圈
            newProgressDialog = new NewProgressDialog(this);

            // The region list is needed only for share, which uses list.get(areaCodeIndex) to
            // build the phone prefix.
            list = (ArrayList<NationalRegion>) JSON.parseObject(
                    AssetsReader.getFromAssets(this, "country.json"),
                    new TypeToken<ArrayList<NationalRegion>>() {
                    }.getType()
            );
            showTemplateDetail();

            /**
             * YY、Q1机器模板详情页面不做预览，直接进入编辑页面
             */
            if (SharePreUtil.getTheme() == R.style.YYTheme || SharePreUtil.getTheme() == R.style.Q1Theme) {
                // On YY and Q1 themes the preview is skipped: the editor opens at once with the
                // original content and this screen finishes. finish() runs even when no bean was
                // parsed.
                if (dataBean != null) {
                    dataBean.setContent(labelContent);
                    editTemplateLabel(false);
                }else{
                    ReturnCodeUtils.show(getActivity(), "", getString(R.string.no_related_template));
                }
                finish();
            }
        }catch (Exception e){
            // Any failure during setup, such as a non-numeric client_type thrown from
            // showTemplateDetail, is only logged. The views keep whatever had been set before the
            // throw.
            LogUtils.e(TAG, "TemplateDetailsActivity e:" + e);
        }

    }

    /**
     * Fills the bottom buttons according to actionType and then every detail row from dataBean.
     * Numeric text fields pass through isInteger before conversion so that bad values fall back
     * instead of throwing.
     */
    private void showTemplateDetail() {

        if (actionType == 1) {
            printOrAdd.setText(R.string.add_my_template);
            Drawable drawable = getResources().getDrawable(R.mipmap.add_round_bg);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon will not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            printOrAdd.setCompoundDrawables(drawable, null, null, null);
            // Content of at least 4 characters is treated as having elements. The default "[]" has
            // length 2, so the scan button and its spacer are hidden, while "[{}]" has length 4
            // and shows it.
            if (!TextUtils.isEmpty(dataBean.getContent()) && dataBean.getContent().length() >= 4) {
                deleteOrScan.setText(R.string.scan_code);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.scan_code_bg);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                deleteOrScan.setCompoundDrawables(drawable1, null, null, null);
            } else {
                ivDetailsDelete.setVisibility(View.GONE);
                viewBlank.setVisibility(View.GONE);
            }
        } else {
            printOrAdd.setText(R.string.Print);
        }

        if(this.dataBean != null){
            // Local templates carry their preview as a base64 string. Remote ones are loaded with
            // Glide from HttpUtil.fileUrl plus the relative path.
            if(this.dataBean.isLocal()){
                ivPreviewImage.setImageBitmap(BitmapUtils.base64ToBitmap(this.dataBean.getBase64()));
            }else{
                LogUtils.i(TAG, "imagurl:" + HttpUtil.fileUrl + this.dataBean.getPreview_image());
                LogUtils.i(TAG, "imagurl:" + HttpUtil.fileUrl + this.dataBean.getBackground_image());

                // The background image is skipped when client_type is 2. Integer.parseInt throws
                // on a null or non-integer client_type, and initView's catch absorbs that.
                if (!TextUtils.isEmpty(this.dataBean.getBackground_image()) && Integer.parseInt(this.dataBean.getClient_type())!=2) {
                    GlideUtils.show(this, HttpUtil.fileUrl + this.dataBean.getBackground_image(), ivBGImage);
                }
                if (!TextUtils.isEmpty(this.dataBean.getPreview_image())) {
                    GlideUtils.show(this, HttpUtil.fileUrl + this.dataBean.getPreview_image(), ivPreviewImage);
                    try {
                        // setAlpha(16) out of 255 leaves the preview background nearly
                        // transparent.
                        if (ivPreviewImage.getBackground() != null)
                            ivPreviewImage.getBackground().setAlpha(16);
                    }catch (Exception e){
                        LogUtils.e(TAG, "e:" + e);
                    }
                }
            }

            tvTemplateName.setText(this.dataBean.getTemplate_name());
            // Model names are joined with "/" and no trailing separator. For example, an array of
            // two model ids gives "nameA/nameB".
            if(this.dataBean.getArrayModel() != null && this.dataBean.getArrayModel().length > 0){
                String model = "";
                for (int i = 0; i < this.dataBean.getArrayModel().length; i++) {
                    if(i == this.dataBean.getArrayModel().length - 1){
                        model += StaticVariable.getModelBase(this.dataBean.getArrayModel()[i]).getName();
                    }else{
                        model += StaticVariable.getModelBase(this.dataBean.getArrayModel()[i]).getName() +"/";
                    }
                }

                tvAdaptationModel.setText(model);
            }else{
                // Without an array, the single adaptationModel string is used. A non-numeric value
                // becomes "0", and "2.0" becomes model 2 through Double.intValue.
                String adaptationModel = this.dataBean.getAdaptationModel();
                if (TextUtils.isEmpty(adaptationModel) || !isInteger(adaptationModel))
                    adaptationModel = "0";

                tvAdaptationModel.setText(StaticVariable.getModelBase(Double.valueOf(adaptationModel).intValue()).getName());
            }
            tvTemplateWidthHeight.setText(StringUtils.formatSmartFloatStr(this.dataBean.getWidth()) + "*" + StringUtils.formatSmartFloatStr(this.dataBean.getHeight()));

            int angle = 0;
            // print_direction counts quarter turns. "1" shows 90°, "3.0" shows 270°, and a
            // non-numeric value leaves 0°.
            if (isInteger(this.dataBean.getPrint_direction())) {
                angle = Double.valueOf(this.dataBean.getPrint_direction()).intValue() * 90;
            }

            tvPrintDirection.setText(angle+"°");

            if(AppUtil.isTubeOrTFMachineTheme()){
                TubeTemplateInfoBean tubeTemplateInfoBean = (TubeTemplateInfoBean)this.dataBean;
                // When no consumable spec is given, the height is shown with an "mm" suffix, so a
                // height of 12 shows "12mm".
                if(TextUtils.isEmpty(tubeTemplateInfoBean.getConsumablesSpec())) {
                    tvSpecificationType.setText(tubeTemplateInfoBean.getHeight()+"mm");
                }else{
                    tvSpecificationType.setText(tubeTemplateInfoBean.getConsumablesSpec());
                }

                int consumablesTypeId = tubeTemplateInfoBean.getConsumablesTypeId();
                String[] uniqueTypeList = new String[]{getString(R.string.drivepipe),getString(R.string.sticker),getString(R.string.heat_shrinkable_tube),getString(R.string.flag_bar)};
                // Ids 1 to 4 map to array index id-1, so id 3 shows the heat-shrinkable-tube
                // string. Ids 0, 5 or negative show the no2 string.
                if(consumablesTypeId < 1 || consumablesTypeId > 4) {
                    tvPaperType.setText(R.string.no2);
                }else{
                    tvPaperType.setText(uniqueTypeList[consumablesTypeId-1]);
                }

            }else{
                tvSpecificationType.setText(this.dataBean.getSpecificationType());
                // Outside tube/TF themes the specification row is set but then hidden.
                ll_specification_type.setVisibility(View.GONE);

                // "1" maps to LabelPageGap2, "2" to LabelPageGap and "3" to LabelPageGap3.
                // Anything else, null included, falls to LabelPageGap4, because the literal is the
                // receiver of equals.
                tvPaperType.setText("1".equals(this.dataBean.getPaper_type()) ? R.string.LabelPageGap2 : "2".equals(this.dataBean.getPaper_type()) ? R.string.LabelPageGap : "3".equals(this.dataBean.getPaper_type()) ? R.string.LabelPageGap3 : R.string.LabelPageGap4);
            }

            // A cableLabel of 0 shows no2 for both tail rows. Any other value decodes the
            // direction and shows the raw length string.
            if(this.dataBean.getCableLabel() == 0){
                tvTailDirection.setText(getString(R.string.no2));
                tvTailLength.setText(getString(R.string.no2));
            }else{
                //尾标方向 0-无 1-上,2-下,3-左,4-右
                if(isInteger(this.dataBean.getTailDirection())){
                    int temp = Double.valueOf(this.dataBean.getTailDirection()).intValue();
                    // The value is truncated first, so "2.7" shows under. Values above 4 and
                    // negatives fall into default and show right.
                    switch (temp){
                        case 0:
                            tvTailDirection.setText(R.string.no);
                            break;
                        case 1:
                            tvTailDirection.setText(R.string.on);
                            break;
                        case 2:
                            tvTailDirection.setText(R.string.under);
                            break;
                        case 3:
                            tvTailDirection.setText(R.string.left);
                            break;
                        case 4:
                            tvTailDirection.setText(R.string.right);
                            break;
                        default:
                            tvTailDirection.setText(R.string.right);
                            break;
                    }
                }else{
                    tvTailDirection.setText(R.string.no);
                }

                tvTailLength.setText(this.dataBean.getTailLength());
            }

        }
    }

    /**
     * Accepts an optional minus sign, digits and an optional fractional part. "12", "-3" and
     * "2.50" pass; "1.", ".5", "1e3" and " 1" fail, as do null and "". Callers depend on this
     * before Double.valueOf or Float.valueOf so those never throw.
     */
    boolean isInteger(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        // The pattern is compiled on each call.
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        return pattern.matcher(str).matches();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Clearing the static JSON stops a later instance from showing a stale template when its
        // caller does not set one.
        templateData = "";
    }

    @OnClick({R.id.btn_print_label, R.id.iv_back, R.id.iv_share_template, R.id.iv_update_template, R.id.iv_details_delete})
    public void onViewClicked(final View view) {
        // One handler serves all five bound views, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_print_label:

                // Rapid repeat taps are dropped so that requests and editors are not launched
                // twice.
                if(CheckDoubleClick.isDoubleClick(view))
                    return;

                if (actionType == 1) {
                    // The button stays unclickable while the copy request runs. addMyTemplate
                    // re-enables it only on a failed or null response, since success closes the
                    // screen.
                    btnPrintLabel.setClickable(false);
                    addMyTemplate(btnPrintLabel);
                } else {
                    editTemplateLabel(true);
                }
                // Runs after the launch or request, putting the original content back so later
                // actions do not see altered content.
                if(dataBean!=null) {
                    dataBean.setContent(labelContent);
                }
                break;
            case R.id.iv_details_delete:

                if(CheckDoubleClick.isDoubleClick(view))
                    return;

                // The scan requires elements to fill, using the same length check as the button
                // setup. Request code 666 is matched in onActivityResult.
                if (actionType == 1) {
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.getContent()) && dataBean.getContent().length() >= 4) {
                        ScanCodeUtils.startScan(this, 666);
                    }else{
                        TubeToast.show(getString(R.string.template_does_not_support));
                    }
                } else {
                    // Deletion runs only from the confirm callback.
                    ShowConfirmDialog dialog = new ShowConfirmDialog(this, "",
                            getString(R.string.are_you_sure_you_want_to_delete_this_template),
                            getString(R.string.once_deleted_it_cannot_be_restored),
                            new ShowConfirmDialog.OnClickListener() {
                                @Override
                                public void onClickListener() {
                                    deleteTemplate();
                                }
                            });
                }
                break;
            case R.id.iv_share_template:
                // Sharing needs both a bean and a logged-in session. Local templates are rejected
                // because they have no server copy to share.
                if (dataBean == null || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    TubeToast.show(getString(R.string.user_not_logged_in));
                    return;
                }
                if (this.dataBean.isLocal()) {
                    TubeToast.show(getString(R.string.please_upload_the_template_first));
                } else {
                    sharePrivateTemplate();
                }
                break;
            // The original content is restored before opening the editor, so a scan done earlier
            // does not carry into a plain edit.
            case R.id.iv_update_template://编辑
                if(dataBean!=null) {
                    dataBean.setContent(labelContent);
                }
                editTemplateLabel(false);
                break;
        }
    }

    /**
     * The listener validates the mobile number and posts a template.share request with the region
     * code prefixed by "+", so code 86 gives "+86". The dialog is dismissed right after the
     * request is sent, not when the response arrives.
     */
    private void sharePrivateTemplate() {
        if (templateShareDialog == null) {
            templateShareDialog = new TemplateShareDialog(this, "", new TemplateShareDialog.OnClickListener() {
                @Override
                public void onClickListener(int areaCodeIndex, String mobileNumber) {
                    if (TextUtils.isEmpty(mobileNumber)) {
                        TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
                        return;
                    }

                    HashMap<String, String> params = new HashMap<>();
                    params.put("method", "template.share");
                    params.put("template_id", dataBean.getTemplate_id());
                    params.put("regions", "+" + list.get(areaCodeIndex).getCode());
                    params.put("mobile", mobileNumber);

                    HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
                        @Override
                        public void callBackWhenSuccess(SimpleResponse<Object> response) {
                            if (response != null) {
                                if (response.isSuccess()) {
                                    TubeToast.show(getString(R.string.share_success));
                                } else {
                                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                                }
                            } else {
                                ReturnCodeUtils.show(getActivity());
                            }
                        }

                        @Override
                        public void callBackWhenFail(String errorMessage) {
                            TubeToast.show(errorMessage);
                        }
                    });

                    if (templateShareDialog != null) {
                        templateShareDialog.dismiss();
                    }
                }
            });
        }
        templateShareDialog.show();
    }

    /**
     * Asks the server to copy this template into the user's templates. Without a session it only
     * shows a toast. On success it posts the personal-list refresh event and closes the screen; on
     * any failure it makes the given button clickable again.
     */
    void addMyTemplate(final LinearLayout button) {

        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            TubeToast.show(getString(R.string.user_not_logged_in));
            return;
        }

        if (dataBean == null)
            return;

        HashMap<String, String> params = new HashMap<>();
        params.put("method", "template.copyPublicTemplateData");
        params.put("template_id", dataBean.getTemplate_id());
        params.put("userId", SharePreUtil.getUserId());
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));

        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (response != null) {
                    if (response.isSuccess()) {
                        TubeToast.show(getString(R.string.save_succ));
                        // This event tells listening screens to reload the personal template list.
                        // Delete sends the same one.
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.this);
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                        button.setClickable(true);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                    button.setClickable(true);
                }
            }

            @Override
            public void callBackWhenFail(String errorMessage) {
                button.setClickable(true);

                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }

                TubeToast.show(errorMessage);
            }
        });
    }

    /**
     * Sends the template to an editor. On tube/TF themes the bean is converted and put into the
     * editor's static fields: the WireMarkMachineTheme gets the tube editor and the others get the
     * TF editor. Otherwise the Q1/YY editor or NewActivity gets the content and many intent
     * extras. Does nothing without a bean.
     */
    private void editTemplateLabel(boolean isShowPrintPage) {
        if (dataBean == null)
            return;

        if(AppUtil.isTubeOrTFMachineTheme()){

            TubeTemplateInfoBean tubeTemplateInfoBean = (TubeTemplateInfoBean)this.dataBean;
            LabelTemplateInfoBean templateInfoBean = TubeUtil.convertTubeTemplate(getActivity(),actionType, isShowPrintPage, tubeTemplateInfoBean);

            Intent intent;
            if(SharePreUtil.getTheme() == R.style.WireMarkMachineTheme){
                // The editor reads these static fields itself, so they must be assigned before
                // startActivity.
                TubePrinterLabelEditActivity.templateData = tubeTemplateInfoBean.getTemplateTubeParagraph();
                TubePrinterLabelEditActivity.setLabelTemplateBean(templateInfoBean);

                intent = new Intent(this, TubePrinterLabelEditActivity.class);
            }else{
                TFPrinterLabelEditActivity.templateData = tubeTemplateInfoBean.getTemplateTubeParagraph();
                TFPrinterLabelEditActivity.setLabelTemplateBean(templateInfoBean);

                intent = new Intent(this, TFPrinterLabelEditActivity.class);
            }

            // Only actionType 0 marks the launch as a private template and passes its folder id.
            if (actionType == 0) {
                intent.putExtra("label_template_type", "private_template");
                intent.putExtra("folderId", this.dataBean.getFolderId());
            }

            startActivity(intent);
        }else {
            Intent intent;
            // The Q1/YY editor receives the background as an extra, while NewActivity reads it
            // from a static field. Both read the template JSON from their static templateData.
            if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
                intent = new Intent(this, NewActivityYY.class);
                NewActivityYY.templateData = this.dataBean.getContent();

                intent.putExtra("background_image", this.dataBean.getBackground_image());
            }else {
                intent = new Intent(this, NewActivity.class);
                NewActivity.templateData = this.dataBean.getContent();
                NewActivity.backgroundImage = this.dataBean.getBackground_image();
            }

            intent.putExtra("actionType", this.actionType);
            intent.putExtra("templateVersion", this.dataBean.getTemplateVersion());
            intent.putExtra("templateNameString", this.dataBean.getTemplate_name());

            // Only actionType 0 reuses the real template id. Other launches get "new_puty" plus
            // the current millisecond time, which gives a fresh id on each launch.
            if (actionType == 0) {
                intent.putExtra("lid", this.dataBean.getTemplate_id());
                intent.putExtra("folderId", this.dataBean.getFolderId());
            } else {
                intent.putExtra("lid", "new_puty" + System.currentTimeMillis());
            }

            // Non-numeric dimensions become "0" so Float.valueOf cannot throw. "40.5" gives 40.5f.
            String width = this.dataBean.getWidth();
            if (TextUtils.isEmpty(width) || !isInteger(width))
                width = "0";

            String height = this.dataBean.getHeight();
            if (TextUtils.isEmpty(height) || !isInteger(height))
                height = "0";

            // Q1/YY editors also get alignment, fixedLength and blankArea. Both branches send
            // width and height the same way.
            if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
                intent.putExtra("templateWidthInt", Float.valueOf(width));
                intent.putExtra("templateHeightInt", Float.valueOf(height));
                intent.putExtra("alignment", this.dataBean.getAlignment());
                intent.putExtra("fixedLength",  this.dataBean.getFixedLength());
                intent.putExtra("blankArea",  this.dataBean.getBlankArea());
            } else {
                intent.putExtra("templateWidthInt", Float.valueOf(width));
                intent.putExtra("templateHeightInt", Float.valueOf(height));
            }

            String print_direction = this.dataBean.getPrint_direction();
            if (TextUtils.isEmpty(print_direction) || !isInteger(print_direction))
                print_direction = "0";

            // Decimals are truncated, so "1.0" gives 1 and "2.9" gives 2.
            intent.putExtra("printDirectInt", Double.valueOf(print_direction).intValue());

            String pageType = this.dataBean.getPaper_type();
            if (TextUtils.isEmpty(pageType) || !isInteger(pageType))
                pageType = "0";

            intent.putExtra("pageTypeInt", Double.valueOf(pageType).intValue());

            String adaptationModel =  this.dataBean.getAdaptationModel();
            if (TextUtils.isEmpty(adaptationModel) || !isInteger(adaptationModel))
                adaptationModel = "0";

            // With no model array, a one-element array is built from adaptationModel, for example
            // "7" gives {7}. This changes dataBean, so later launches send the same array.
            if(this.dataBean.getArrayModel() == null || this.dataBean.getArrayModel().length <= 0) {
                this.dataBean.setArrayModel(new int[]{Double.valueOf(adaptationModel).intValue()});
            }
            intent.putExtra("arrayModel", backArrayModel(this.dataBean));
            intent.putExtra("arrayModel", this.dataBean.getArrayModel());
            intent.putExtra("series", this.dataBean.getSeries());

            intent.putExtra("isCableLabelInt", this.dataBean.getCableLabel());

            String tailDirection = this.dataBean.getTailDirection();
            if (TextUtils.isEmpty(tailDirection) || !isInteger(tailDirection)){
                tailDirection = "0";
            }
            intent.putExtra("tailDirectionInt", Double.valueOf(tailDirection).intValue());

            String tailLength = this.dataBean.getTailLength();
            if (TextUtils.isEmpty(tailLength) || !isInteger(tailLength)){
                tailLength = "0";
            }
            // The tail length goes out as a double, so "12.5" gives 12.5 and a non-numeric value
            // gives 0.0.
            intent.putExtra("tailLengthDouble", Double.valueOf(tailLength));

            intent.putExtra("offsetX", this.dataBean.getOffset_x());
            intent.putExtra("offsetY", this.dataBean.getOffset_y());
            intent.putExtra("printDestiny", this.dataBean.getPrint_concentration());
            intent.putExtra("printSpeed", this.dataBean.getPrint_speed());

            intent.putExtra("tExcelState", this.dataBean.gettExcelState());
            intent.putExtra("tExcelName", this.dataBean.gettExcelName());
            // Only NewActivity receives the excel content, and it gets it through a static field.
            if(SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme){

            }else {
                NewActivity.tExcelContent = this.dataBean.gettExcelContent();
            }
            intent.putExtra("consumableIdentification", this.dataBean.getConsumableIdentification());
            intent.putExtra("mirrorLabelType", this.dataBean.getMirrorLabelType());
            intent.putExtra("isRFID", this.dataBean.getRfidMode());
            intent.putExtra("dataSource", this.dataBean.getRfidDataMode());
            intent.putExtra("rfidContent", this.dataBean.getRfidContent());
            intent.putExtra("diBian", this.dataBean.getRfidDataStep());
            // True only from the print button. Edit, scan fill-in and the Q1/YY auto-launch pass
            // false.
            intent.putExtra("isShowPrintPage", isShowPrintPage);
            intent.putExtra("excelSourceColIndex", this.dataBean.getRfidDataSourceColIndex());
            startActivity(intent);
        }
    }

    /**
     * Returns a one-element array holding the last index of arrayModel, so length 3 gives {2}.
     * arrayModel must be non-null, which editTemplateLabel ensures just before calling it.
     */
    private int[] backArrayModel(TemplateGet.DataBean dataBean) {
        return new int[]{dataBean.getArrayModel().length-1};
    }

    /**
     * Deletes by one of three paths. actionType 2 removes from the history cache; a local template
     * is removed from TemplateCache; anything else is deleted on the server. The cache paths close
     * the screen on success and show a failure toast otherwise.
     */
    private void deleteTemplate() {
        if (actionType == 2) {
            if (TemplateCache.deleteHistoryTemplateData(this.dataBean.getTemplate_id())) {
                FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.this);
            }else{
                TubeToast.show(getString(R.string.failed_to_delete));
            }
            return;
        }

        if (dataBean!=null && this.dataBean.isLocal()) {
            if (TemplateCache.deleteTemplateData(this.dataBean.getTemplate_id())) {
                // Only the local and server paths tell the personal list to refresh. History
                // deletion does not post this event.
                EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.this);
            } else {
                TubeToast.show(getString(R.string.failed_to_delete));
            }
        } else {
            // The progress dialog stays up until one of the two callbacks dismisses it.
            newProgressDialog.show();

            HashMap<String, String> params = new HashMap<>();
            params.put("method", "template.delete");
            // With no bean, the request is sent with an empty template id.
            params.put("template_id", dataBean==null?"":dataBean.getTemplate_id());

            HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
                @Override
                public void callBackWhenSuccess(SimpleResponse response) {
                    newProgressDialog.dismiss();
                    if (response != null) {
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                            FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.this);
                        }else{
                            ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                        }
                    }else{
                        ReturnCodeUtils.show(getActivity());
                    }
                }

                @Override
                public void callBackWhenFail(String errorMessage) {
                    newProgressDialog.dismiss();
                    TubeToast.show(errorMessage);
                }
            });
        }
    }


    /**
     * Handles two results. Code 222 with result 333 brings the chosen country position, which is
     * saved and pushed into the share dialog. Code 666 with RESULT_OK brings a scanned barcode,
     * which is sent to a barcode lookup service.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == 333) {
            // A missing position extra gives 0, the first country in the list.
            int position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (templateShareDialog != null && list != null) {
                templateShareDialog.setAreaCode(position, list.get(position).getCode());
            }
        } else if(requestCode == 666 && resultCode == RESULT_OK){
            // The dialog is dismissed in both onError and onResponse, so a failed lookup does not
            // leave it on screen.
            newProgressDialog.show();
            Bundle bundle = data.getExtras();
            String barCode = bundle.getString("result");

            // The lookup service authenticates through this APPCODE header. The barcode goes as a
            // form parameter.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "APPCODE " + "YOUR_APP_CODE");
            headers.put("Content-Type", "application/json; charset=UTF-8");

            HashMap<String, String> map = new HashMap<>();
            map.put("barcode", barCode);
            OkHttpUtils.post()
                    .url("http://jisutxmcx.market.alicloudapi.com/barcode2/query")
                    .headers(headers)
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.e(e);
                            TubeToast.show(getString(R.string.read_failed));
                            if(newProgressDialog!=null){
                                newProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if(newProgressDialog!=null){
                                newProgressDialog.dismiss();
                            }
                            LogUtils.i("code scan response:" + response);
                            // A status of 0 means the lookup succeeded. A non-zero status shows
                            // read failed, and an empty or unparseable body shows the generic
                            // return-code message. A null result or a null bean silently does
                            // nothing.
                            if (!TextUtils.isEmpty(response)) {
                                ScanCodeModeling barCodeModeling = JSON.parseObject(response, ScanCodeModeling.class);
                                if (barCodeModeling != null) {
                                    if (barCodeModeling.getStatus() != 0) {
                                        LogUtils.i("scan code:"+barCodeModeling.getMsg());
                                        TubeToast.show(getString(R.string.read_failed));
                                    } else {
                                        if(barCodeModeling.getResult()!=null) {
                                            if(dataBean!=null) {
                                                updateDataBean(barCodeModeling.getResult());
                                            }
                                        }
                                    }
                                } else {
                                    ReturnCodeUtils.show(getActivity());
                                }
                            } else {
                                ReturnCodeUtils.show(getActivity());
                            }
                        }
                    });
        }
    }

    /**
     * Throws JSONException when the content is not a JSON array, and updateDataBean logs it.
     */
    private JSONArray parseJSONArray(String jsonString) throws JSONException {
        return new JSONArray(jsonString);
    }

    /**
     * Fills one label element from the lookup result. Type 2 elements receive the barcode. Type 1
     * elements are matched by their literal current text or by their textType key, and the first
     * matching branch sets _content. Other types are left unchanged. getInt and getString throw
     * when the keys are missing, and the caller catches that per element.
     */
    private void updateGeneralData(JSONObject item, ScanCodeModeling.ResultBean data) throws JSONException {
        int type = item.getInt("type");

        if (type == 2) {
            // Missing values become a visible placeholder built from the field label and the null
            // string wrapped in angle brackets, so the label shows which field was empty.
            item.put("_content", (!TextUtils.isEmpty(data.getBarcode()))?data.getBarcode():"<" + getString(R.string.scan_code_barcode) +getString(R.string.scan_code_null)+ ">");
        }

        if (type == 1) {
            String content = item.getString("_content");
            String textType = item.optString("textType", "");
            // Matching on the literal text lets older elements without a textType still be filled.
            // Once filled, the text no longer matches, so a later match relies on textType alone.
            if ("名称".equals(content) || "name".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getName()))?data.getName():"<" + getString(R.string.scan_code_name) +getString(R.string.scan_code_null)+ ">");
            } else if ("英文名称".equals(content) || "ename".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getEname()))?data.getEname():"<" + getString(R.string.scan_code_english_name) +getString(R.string.scan_code_null)+ ">");
            } else if ("执行标准号".equals(content) || "unspsc".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getUnspsc()))?data.getUnspsc():"<" + getString(R.string.scan_code_implementation_standard_number) +getString(R.string.scan_code_null)+ ">");
            } else if ("品牌".equals(content) || "brand".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getBrand()))?data.getBrand():"<" + getString(R.string.scan_code_brand) +getString(R.string.scan_code_null)+ ">");
            } else if ("规格型号".equals(content) || "type".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getType()))?data.getType():"<" + getString(R.string.scan_code_type) +getString(R.string.scan_code_null)+ ">");
            } else if ("宽度".equals(content) || "width".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getWidth()))?data.getWidth():"<" + getString(R.string.width) +getString(R.string.scan_code_null)+ ">");
            } else if ("高度".equals(content) || "height".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getHeight()))?data.getHeight():"<" + getString(R.string.height) +getString(R.string.scan_code_null)+ ">");
            } else if ("深度".equals(content) || "depth".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getDepth()))?data.getDepth():"<" + getString(R.string.scan_code_depth) +getString(R.string.scan_code_null)+ ">");
            } else if ("原产国".equals(content) || "origincountry".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getOrigincountry()))?data.getOrigincountry():"<" + getString(R.string.scan_code_origin_country) +getString(R.string.scan_code_null)+ ">");
            } else if ("原产地".equals(content) || "originplace".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getOriginplace()))?data.getOriginplace():"<" + getString(R.string.scan_code_origin_place) +getString(R.string.scan_code_null)+ ">");
            } else if ("装配国".equals(content) || "assemblycountry".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getAssemblycountry()))?data.getAssemblycountry():"<" + getString(R.string.scan_code_assembly_country) +getString(R.string.scan_code_null)+ ">");
            } else if ("产品系列".equals(content) || "catena".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getCatena()))?data.getCatena():"<" + getString(R.string.scan_code_product_series) +getString(R.string.scan_code_null)+ ">");
            } else if ("是否是基本单元".equals(content) || "isbasicunit".equals(textType)) {
                // Only null is tested here, and any non-null value is put as-is.
                if (data.getIsbasicunit() != null)
                    item.put("_content", data.getIsbasicunit());
                else
                    item.put("_content", "<" + getString(R.string.scan_is_basic_unit) + getString(R.string.scan_code_null) + ">");
            } else if ("包装类型".equals(content) || "packagetype".equals(textType)) {
                // These getters are cast to String before the emptiness check.
                item.put("_content", (!TextUtils.isEmpty((String) data.getPackagetype()))?data.getPackagetype():"<" + getString(R.string.scan_code_unit) +getString(R.string.scan_code_null)+ ">");
            } else if ("毛重".equals(content) || "grossweight".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty((String) data.getGrossweight()))?data.getGrossweight():"<" + getString(R.string.scan_code_gross_weight) +getString(R.string.scan_code_null)+ ">");
            } else if ("净重".equals(content) || "netweight".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty((String) data.getNetweight()))?data.getNetweight():"<" + getString(R.string.scan_code_net_weight) +getString(R.string.scan_code_null)+ ">");
            } else if ("描述".equals(content) || "description".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getDescription()))?data.getDescription():"<" + getString(R.string.scan_code_description) +getString(R.string.scan_code_null)+ ">");
            } else if ("关键词".equals(content) || "keyword".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty((String) data.getKeyword()))?data.getKeyword():"<" + getString(R.string.scan_code_keyword) +getString(R.string.scan_code_null)+ ">");
            } else if ("价格".equals(content) || "price".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getPrice()))?data.getPrice():"<" + getString(R.string.scan_code_price) +getString(R.string.scan_code_null)+ ">");
            } else if ("生产许可证".equals(content) || "licensenum".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty((String) data.getLicensenum()))?data.getLicensenum():"<" + getString(R.string.scan_code_license_num) +getString(R.string.scan_code_null)+ ">");
            } else if ("卫生许可证".equals(content) || "healthpermitnum".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty((String) data.getHealthpermitnum()))?data.getHealthpermitnum():"<" + getString(R.string.scan_code_health_permit_num) +getString(R.string.scan_code_null)+ ">");
            } else if ("净含量".equals(content) || "netcontent".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getNetcontent()))?data.getNetcontent():"<" + getString(R.string.scan_code_net_content) +getString(R.string.scan_code_null)+ ">");
            } else if ("公司".equals(content) || "company".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty(data.getCompany()))?data.getCompany():"<" + getString(R.string.scan_code_company) +getString(R.string.scan_code_null)+ ">");
            } else if ("到期日期".equals(content) || "expirationdate".equals(textType)) {
                item.put("_content", (!TextUtils.isEmpty((String) data.getExpirationdate()))?data.getExpirationdate():"<" + getString(R.string.scan_code_date_of_expiry) +getString(R.string.scan_code_null)+ ">");
            }
        }
    }

    /**
     * Returns the first element whose type is 4, which receives the picture, or null when there is
     * none. Each element must be a JSONObject with an int "type", or this throws.
     */
    private JSONObject getImageObject(JSONArray jsonArray) throws JSONException {
        for (int j = 0; j < jsonArray.length(); j++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(j);
            if (jsonObject.getInt("type") == 4) {
                return jsonObject;
            }
        }
        return null;
    }

    /**
     * Downloads the product picture to a file through Glide's background submit. On failure the
     * text fields are still filled without an image. When ready, decoding and the JSON update run
     * on the UI thread. Returning false in both callbacks leaves Glide's own handling in place.
     */
    private void loadImageAndUpdateData(JSONArray jsonArray, ScanCodeModeling.ResultBean data) {
        TemplateDetailsActivity activity = this;
        Glide.with(this)
                .asFile()
                .load(data.getPic())
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        updateJSONArrayData(jsonArray, data);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                try {
                                    // A failed decode stores the picture placeholder text instead
                                    // of base64 under tempBitmap.
                                    getImageObject(jsonArray).put("tempBitmap", (bitmap != null)?BitmapUtils.bitmapToBase64(bitmap):"<" + getString(R.string.scan_code_picture) +getString(R.string.scan_code_null)+ ">");
                                    updateJSONArrayData(jsonArray, data);
                                } catch (JSONException e) {
                                    LogUtils.e(e);
                                }
                            }
                        });
                        return false;
                    }
                })
                .submit();
    }

    /**
     * Each element is updated on its own, and one that throws is logged and skipped while the rest
     * are filled. The serialized array then replaces the bean content, and the editor opens
     * without the print page.
     */
    private void updateJSONArrayData(JSONArray jsonArray, ScanCodeModeling.ResultBean data) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                updateGeneralData((JSONObject) jsonArray.get(i), data);
            } catch (JSONException e) {
                LogUtils.e(e);
            }
        }
        dataBean.setContent(jsonArray.toString());
        editTemplateLabel(false);
    }

    /**
     * Re-parses templateData rather than reusing dataBean, so the scan fills the template's
     * original placeholder elements and not text left from an earlier scan. The picture path is
     * taken only when the template has a type-4 element and the result has a picture URL. A
     * JSONException is logged and no editor opens.
     */
    private void updateDataBean(ScanCodeModeling.ResultBean data) {
        try {
            if(AppUtil.isTubeOrTFMachineTheme()){
                dataBean = JSON.parseObject(templateData, TubeTemplateInfoBean.class);
            }else{
                dataBean = JSON.parseObject(templateData, TemplateGet.DataBean.class);
            }

            JSONArray jsonArray = parseJSONArray(dataBean.getContent());

            if (getImageObject(jsonArray) != null && !TextUtils.isEmpty(data.getPic())) {
                loadImageAndUpdateData(jsonArray, data);
            } else {
                updateJSONArrayData(jsonArray, data);
            }
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
}
