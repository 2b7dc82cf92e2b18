/*
 * Lists a user's Child entries as switchable students, each showing a name and "school --- class".
 * It marks the child whose student code matches the signed-in user's default student code, and it
 * hides the divider on the last row.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.hsstudy.Config;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.Child;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SwitchUserAdapter extends CommonAdapter<Child> {
    public SwitchUserAdapter(Context context, List<Child> datas ) {
        super(context, R.layout.item_switch_user, datas );
    }

    @Override
    protected void convert(ViewHolder viewHolder, Child switchUser, int position ) {
        if (position == getDatas().size() - 1) {
            viewHolder.getView( R.id.line ).setVisibility( View.GONE );
        } else {
            viewHolder.getView( R.id.line ).setVisibility( View.VISIBLE );
        }
        ImageView imageView = viewHolder.getView( R.id.iv_select );
        // Config's user must be non-null here, or this call throws.
        String def_stu_code = Config.getInstance().getUser().getDef_stu_code();
        // With no default code set, no row shows the selection icon at all.
        if(TextUtils.isEmpty( def_stu_code )) {
            imageView.setVisibility( View.GONE );
        } else {
            imageView.setVisibility( View.VISIBLE );
        }
        // A row is selected only on an exact match with this child's S_code; the empty check keeps
        // an empty default code from matching a child whose code is also empty.
        if(!TextUtils.isEmpty( def_stu_code ) && def_stu_code.equals( switchUser.getS_code() )) {
            imageView.setSelected( true );
        } else {
            imageView.setSelected( false );
        }
        String school_name = switchUser.getSchool_name();
        viewHolder.setText( R.id.tv_name, switchUser.getS_name() );
        // A null school or class name prints as "null" because of string concatenation.
        viewHolder.setText( R.id.tv_schoolName,school_name + " --- " + switchUser.getClass_name() );
    }


}
