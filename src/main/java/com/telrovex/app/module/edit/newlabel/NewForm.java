/*
 * Sets the new-label screen's direction and gap radio groups from label attributes saved under
 * "attrs_label", falling back to the shared default attributes when nothing is loaded.
 */
package com.telrovex.app.module.edit.newlabel;

import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.attributes.LabelAttributes;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.uitls.DetaultLabelInfo;

public class NewForm {
    NewActivity _context;
    private LabelAttributes mAttributes;

    public NewForm(NewActivity mContext) {
        _context = mContext;
        //打开数据库
        int count = SqliteHelper.GetCount();
        //获取打印方向，标签间距设置值
        BaseAttributes obj = DetaultLabelInfo.load(_context, "attrs_label");
        // A null result from load selects DetaultLabelInfo.labelAttributes; a non-null result is
        // cast, so it must be a LabelAttributes instance.
        if (obj != null) {
            mAttributes = (LabelAttributes) obj;
        } else {
            mAttributes = DetaultLabelInfo.labelAttributes;
        }
        RadioGroup rg1 = _context.findViewById(R.id.directionGroup);
        // Direction and Gap are used as child positions inside each group, so each must index an
        // existing radio button; for example, Direction 1 checks the group's second child.
        rg1.check(rg1.getChildAt(mAttributes.Direction).getId());
        RadioGroup rg2 = _context.findViewById(R.id.spaceGroup);
        rg2.check(rg2.getChildAt(mAttributes.Gap).getId());
    }
}
