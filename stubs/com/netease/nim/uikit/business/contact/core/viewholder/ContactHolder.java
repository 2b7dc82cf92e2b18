// Stand-in for the NIM UIKit business.contact.core.viewholder.ContactHolder: a friend or group row
// with avatar and name.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class ContactHolder extends AbsContactViewHolder<ContactItem> {
    private HeadImageView head;
    private TextView name;

    @Override
    public View inflate(LayoutInflater inflater) {
        int dp = (int) inflater.getContext().getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
        head = new HeadImageView(inflater.getContext());
        row.addView(head, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        name = new TextView(inflater.getContext());
        name.setPadding(12 * dp, 0, 0, 0);
        row.addView(name);
        return row;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        IContact contact = item.getContact();
        name.setText(contact.getDisplayName());
        // Group rows get a null account and so no group icon here, whereas the UIKit holder loads
        // the group's icon for them.
        head.loadBuddyAvatar(contact.getContactType() == IContact.TYPE_FRIEND ? contact.getContactId() : null);
    }
}
