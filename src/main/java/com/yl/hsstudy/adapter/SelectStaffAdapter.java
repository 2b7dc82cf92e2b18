package com.yl.hsstudy.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.Constant;
import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.DealPeople;
import com.yl.hsstudy.bean.Staff;
import com.yl.hsstudy.utils.ImageManager;
import com.yl.hsstudy.widget.treeview.TreeNode;
import com.yl.hsstudy.widget.treeview.base.BaseNodeViewBinder;
import com.yl.hsstudy.widget.treeview.base.BaseNodeViewFactory;
import com.yl.hsstudy.widget.treeview.base.CheckableNodeViewBinder;

/**
 * Creates tree-view binders for a staff picker. It is driven by view type and reports picks
 * through an optional callback.
 */
public class SelectStaffAdapter extends BaseNodeViewFactory {
    /**
     * May be null; selection callbacks are skipped while it is unset.
     */
    private SelectStaffInterf selectStaffInterf;

    public SelectStaffInterf getSelectStaffInterf() {
        return selectStaffInterf;
    }

    public void setSelectStaffInterf(SelectStaffInterf selectStaffInterf) {
        this.selectStaffInterf = selectStaffInterf;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        // Type 1 gives a group row and type 2 a person row. Any other type returns null, so the
        // tree must use only these two.
        switch (viewType) {
            case 1:
                return new TypeViewBinder(view);
            case 2:
                return new DealPeopleViewBinder(view);
        }
        return null;
    }

    /**
     * Receives the DealPeople of a person node each time that node is toggled.
     */
    public interface SelectStaffInterf {
        void selectedStaff(DealPeople staff);
    }

    /**
     * Group row: shows a Staff's type name and an arrow that follows the expand state.
     */
    public class TypeViewBinder extends CheckableNodeViewBinder {
        AppCompatCheckBox checkBox;
        ImageView imageView;
        TextView textView;

        public TypeViewBinder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_class_name);
            imageView = itemView.findViewById(R.id.iv_arrow);
            checkBox = itemView.findViewById(R.id.cb);
        }

        @Override
        public void bindView(TreeNode treeNode) {
            if (treeNode != null) {
                // Group node values must be Staff, or this cast throws ClassCastException.
                final Staff dirNode = (Staff) treeNode.getValue();
                textView.setText(dirNode.getTypeName());
            }
            // This runs even for a null node, so group rows never show their checkbox.
            checkBox.setVisibility(View.GONE);
        }

        @Override
        public int getCheckableViewId() {
            return R.id.cb;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_class;
        }


        @Override
        public void onNodeToggled(TreeNode treeNode, boolean expand) {
            // The arrow turns to 90 degrees over 200 ms when expanded and back to 0 when
            // collapsed.
            if (expand) {
                imageView.animate().rotation(90).setDuration(200).start();
            } else {
                imageView.animate().rotation(0).setDuration(200).start();
            }
        }

    }


    /**
     * Person row: shows a DealPeople's name and round avatar, and reports toggles to the callback.
     */
    public class DealPeopleViewBinder extends CheckableNodeViewBinder {
        ImageView imgHead;
        TextView textView;

        public DealPeopleViewBinder(View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.iv_head);
            textView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onNodeToggled(TreeNode treeNode, boolean expand) {
            // The base toggle handling runs first, and only then is the node's value handed to the
            // callback.
            super.onNodeToggled(treeNode, expand);
            if (SelectStaffAdapter.this.selectStaffInterf != null) {
                if (treeNode != null) {
                    // The value is cast to DealPeople, so only person nodes may use this binder.
                    SelectStaffAdapter.this.selectStaffInterf.selectedStaff((DealPeople) treeNode.getValue());
                }
            }
        }

        @Override
        public void bindView(TreeNode treeNode) {

            if (treeNode != null) {
                DealPeople studentNode = (DealPeople) treeNode.getValue();
                textView.setText(studentNode.getName());

                // pic_url is treated as a path relative to the base URL. A default head image
                // resource is passed with it.
                ImageManager.getInstance().loadCircleImage(itemView.getContext(), Constant.getBaseUrl() + studentNode.getPic_url(), R.mipmap.icon_default_man_head, imgHead);

            }
        }

        @Override
        public int getCheckableViewId() {
            return R.id.cb;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_staff;
        }

    }
}
