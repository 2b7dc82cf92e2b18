// Stand-in for the NIM UIKit business.contact.core.viewholder.AbsContactViewHolder: makes and fills
// the view of one contact-list row; ContactDataAdapter creates one per row view.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

public abstract class AbsContactViewHolder<T extends AbsContactItem> {
    protected Context context;
    protected View view;

    public final View create(Context context) {
        this.context = context;
        view = inflate(LayoutInflater.from(context));
        view.setTag(this);
        return view;
    }

    public abstract View inflate(LayoutInflater inflater);

    public abstract void refresh(ContactDataAdapter adapter, int position, T item);
}
