/*
 * Supplies tree-view binders for choosing students grouped by class. Type 1 nodes are classes
 * backed by ClassStudent, with an expand arrow and a checkbox. Type 2 nodes are students backed by
 * ClassStudent.ChildrenBean, shown with their name and a one-letter head badge. The
 * single-selection flag given to the constructor decides whether class rows show their checkbox.
 */
package com.yl.hsstudy.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.bean.ClassStudent;
import com.yl.hsstudy.widget.treeview.TreeNode;
import com.yl.hsstudy.widget.treeview.base.BaseNodeViewBinder;
import com.yl.hsstudy.widget.treeview.base.BaseNodeViewFactory;
import com.yl.hsstudy.widget.treeview.base.CheckableNodeViewBinder;

public class SelectStudentAdapter extends BaseNodeViewFactory {
    /**
     * Set only by the constructor; read by class rows on every bind.
     */
    private boolean mIsSingleSelection = false;

    public SelectStudentAdapter(boolean singleSelection) {
        this.mIsSingleSelection = singleSelection;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        // Any type other than 1 or 2 returns null.
        switch (viewType) {
            case 1:
                return new ClassViewBinder(view);
            case 2:
                return new StudentViewBinder(view);
        }
        return null;
    }

    public class ClassViewBinder extends CheckableNodeViewBinder {
        AppCompatCheckBox checkBox;
        ImageView imageView;
        TextView textView;

        private ClassViewBinder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_class_name);
            imageView = itemView.findViewById(R.id.iv_arrow);
            checkBox = itemView.findViewById(R.id.cb);
        }

        @Override
        public void bindView(TreeNode treeNode) {
            if (treeNode != null) {
                // Class node values must be ClassStudent, or this cast throws.
                final ClassStudent dirNode = (ClassStudent) treeNode.getValue();
                textView.setText(dirNode.getText());
            }
            // Visibility is set on every bind because views are reused. Single-selection mode
            // hides the class checkbox, and otherwise it shows.
            checkBox.setVisibility(SelectStudentAdapter.this.mIsSingleSelection ? View.GONE : View.VISIBLE);
        }


        @Override
        public void onNodeToggled(TreeNode treeNode, boolean expand) {
            // The arrow rotates to 90 degrees when expanded and back to 0 when collapsed, over 200
            // ms.
            if (expand) {
                imageView.animate().rotation(90).setDuration(200).start();
            } else {
                imageView.animate().rotation(0).setDuration(200).start();
            }
        }

        @Override
        public int getCheckableViewId() {
            return R.id.cb;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_class;
        }

    }


    /**
     * Static, so it keeps no reference to the factory, unlike ClassViewBinder, which reads the
     * selection flag.
     */
    public static class StudentViewBinder extends CheckableNodeViewBinder {
        private TextView tvHead;
        private TextView textView;

        private StudentViewBinder(View itemView) {
            super(itemView);
            tvHead = itemView.findViewById(R.id.tv_student_head);
            textView = itemView.findViewById(R.id.tv_student_name);
        }

        @Override
        public void bindView(TreeNode treeNode) {

            if (treeNode != null) {
                ClassStudent.ChildrenBean student = (ClassStudent.ChildrenBean) treeNode.getValue();
                textView.setText(student.getText());
                // The badge is derived from the same text as the name.
                tvHead.setText(getStudentName(student.getText()));
            }
        }

        /**
         * Returns the first character, upper-casing it only if it is an ASCII letter a to z. "tom"
         * gives "T", "张三" gives "张", and null or empty gives "".
         */
        private String getStudentName(String text) {
            String subText = "";
            if (TextUtils.isEmpty(text)) {
                return subText;
            }
            char name = text.charAt(0);
            // Codes 97 to 122 are 'a' to 'z', and subtracting 32 maps each to its capital. All
            // other characters are kept as they are.
            if (name <= 122 && name >= 97) { // 转大写
                name -= 32;
            }
            subText = String.valueOf(name);
            return subText;

        }


        @Override
        public int getCheckableViewId() {
            return R.id.cb;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_student;
        }

    }
}
