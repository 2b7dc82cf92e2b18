/*
 * Despite the tree naming, this is a flat ListView adapter of ClassSelect rows, each with a label
 * and a checkbox. A checkbox tap flips that node's checked flag in the list and redraws all rows.
 * getMultiSelectPeople then collects copies of the checked nodes. Rows are built with the classic
 * convertView tag holder.
 */
package com.yl.hsstudy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ClassSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认TreeListViewAdapter实现
 * 
 */
public class TreeListViewAdapter extends BaseAdapter {

	protected Context mContext;
	/**
	 * Held by reference, so check toggles are written into the caller's own ClassSelect objects.
	 */
	private List<ClassSelect> mAllNodes;
	private boolean isMultiSelect;//是否是多选模式
	
	public TreeListViewAdapter(Context mContext, List<ClassSelect> mAllNodes,boolean isM) {
		this.mContext = mContext;
		this.mAllNodes = mAllNodes;
		this.isMultiSelect = isM;
	}
	
	@Override
	public int getCount() {
		return mAllNodes.size();
	}
 
	@Override
	public Object getItem(int position) {
		return mAllNodes.get(position);
	}
 
	@Override
	public long getItemId(int position) {
		return position;
	}
 
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The layout is inflated only when no recycled view is given, and the looked-up children
		// are cached in the view's tag for reuse.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.list_cell_people_select, null);
			holder = new ViewHolder();
			holder.label = (TextView) convertView
					.findViewById(R.id.id_treenode_label);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.id_treenode_checkBox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ClassSelect people = mAllNodes.get(position);
		boolean isChecked = people.getChecked();
		holder.label.setText(people.getText());
		holder.checkBox.setChecked(isChecked);
		// The tap flips the model flag and notifyDataSetChanged rebinds the rows, so the checkbox
		// always ends up showing the model value. The listener is reset on every bind because
		// recycled views move between positions.
		holder.checkBox.setOnClickListener(v -> updateTreeCheckBoxState(position));
		return convertView;
	}
 
	private static final class ViewHolder {

		CheckBox checkBox;
		TextView label;
		ImageView icon;
	}
	
    /**更新复选框状态*/
    private void updateTreeCheckBoxState(int i) {
    	if (mAllNodes.get(i).getChecked()) {
    		mAllNodes.get(i).setChecked(false);
    	} else {
    		mAllNodes.get(i).setChecked(true);
    	}
        notifyDataSetChanged();
    }
    
    
    /**多选获取选中人员*/
    public ArrayList getMultiSelectPeople() {
    	// Returns new ClassSelect objects holding only id, text and checked (always true here), in
    	// list order. Changing them does not touch the adapter's rows, and the list is empty when
    	// nothing is checked.
    	ArrayList list = new ArrayList();
    	int size = mAllNodes.size();
    	// Any exception is printed and swallowed, so a failure part way returns whatever was
    	// collected up to that point.
    	try {
			for(int i = 0; i < size; i++) {
				ClassSelect p = mAllNodes.get(i);
				if (p.getChecked()) {
					ClassSelect bean = new ClassSelect();
					bean.setId(p.getId());
					bean.setText(p.getText());
					bean.setChecked(p.getChecked());
					list.add(bean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return list;
    }
}
