// Stand-in for the NIM UIKit business.contact.core.model.ContactDataAdapter: a ListView adapter
// that loads rows from a ContactDataProvider, sorts them into the strategy's groups (a heading row
// for each group with a heading text, rows by name), and shows each row type with the view holder
// added for it. load() finishes on the main thread and then calls onPostLoad.
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public abstract class ContactDataAdapter extends BaseAdapter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ContactGroupStrategy groupStrategy;
    private final ContactDataProvider dataProvider;
    private final List<AbsContactItem> items = new ArrayList<>();
    private final List<Integer> holderTypes = new ArrayList<>();
    private final List<Class<? extends AbsContactViewHolder<? extends AbsContactItem>>> holderClasses = new ArrayList<>();

    public ContactDataAdapter(Context context, ContactGroupStrategy groupStrategy, ContactDataProvider dataProvider) {
        this.context = context;
        this.groupStrategy = groupStrategy;
        this.dataProvider = dataProvider;
    }

    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> holder) {
        holderTypes.add(itemType);
        holderClasses.add(holder);
    }

    /** Starts a load; always true (a load was started). */
    public boolean load(boolean reload) {
        // reload is ignored, so every call rebuilds the rows; the UIKit adapter instead returns
        // false without loading when reload is false and it already holds rows.
        onPreReady();
        MAIN.post(() -> {
            List<AbsContactItem> data = arrange(dataProvider.provide());
            items.clear();
            List<AbsContactItem> nonData = onNonDataItems();
            if (nonData != null) {
                items.addAll(nonData);
            }
            items.addAll(data);
            notifyDataSetChanged();
            onPostLoad(data.isEmpty(), null, true);
        });
        return true;
    }

    private List<AbsContactItem> arrange(List<AbsContactItem> rows) {
        TreeMap<Integer, String> groupsByOrder = new TreeMap<>();
        TreeMap<String, List<ContactItem>> members = new TreeMap<>();
        List<AbsContactItem> ungrouped = new ArrayList<>();
        for (AbsContactItem row : rows) {
            String group = groupStrategy.belongs(row);
            if (group == null || !(row instanceof ContactItem)) {
                ungrouped.add(row);
                continue;
            }
            groupsByOrder.put(groupStrategy.getOrder(group), group);
            if (!members.containsKey(group)) {
                members.put(group, new ArrayList<>());
            }
            members.get(group).add((ContactItem) row);
        }
        List<AbsContactItem> result = new ArrayList<>();
        for (String group : groupsByOrder.values()) {
            String heading = groupStrategy.getName(group);
            if (heading != null && !heading.isEmpty()) {
                result.add(new LabelItem(heading));
            }
            List<ContactItem> list = members.get(group);
            Collections.sort(list, (a, b) -> String.valueOf(a.getContact().getDisplayName())
                    .compareTo(String.valueOf(b.getContact().getDisplayName())));
            result.addAll(list);
        }
        result.addAll(ungrouped);
        return result;
    }

    protected abstract List<AbsContactItem> onNonDataItems();

    protected abstract void onPreReady();

    protected abstract void onPostLoad(boolean empty, String query, boolean all);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, holderTypes.size());
    }

    @Override
    public int getItemViewType(int position) {
        int index = holderTypes.indexOf(items.get(position).getItemType());
        return index < 0 ? IGNORE_ITEM_VIEW_TYPE : index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        int index = holderTypes.indexOf(item.getItemType());
        if (index < 0) {
            return new View(context);
        }
        AbsContactViewHolder<AbsContactItem> holder;
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag().getClass() == holderClasses.get(index)) {
            holder = (AbsContactViewHolder<AbsContactItem>) convertView.getTag();
        } else {
            try {
                holder = (AbsContactViewHolder<AbsContactItem>) holderClasses.get(index).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            convertView = holder.create(context);
        }
        holder.refresh(this, position, item);
        return convertView;
    }
}
