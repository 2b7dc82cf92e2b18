/*
 * Describes one menu row, where the int type picks the row kind and the other fields are filled by
 * whichever constructor matches that kind. The text-plus-boolean and text-plus-value constructors
 * fix the type to switch or double-text. The icon constructors keep the default normal type and
 * attach a Class reference and an optional class id.
 */
package com.yl.hsstudy.bean;

public class Menu {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_DOUBLE_TEXT = 2;
    public static final int TYPE_LINE_WIDE = 3;
    public static final int TYPE_LINE_MARGIN16 = 4;
    public static final int TYPE_LINE_MARGIN36 = 5;

    /**
     * Defaults to TYPE_NORMAL, which the no-argument and icon constructors keep; only the int-type
     * constructors can choose any of the six kinds.
     */
    private int type = TYPE_NORMAL;

    private int icon;
    private String text;
    private boolean checked = false;
    private String value;
    private Class<?> cls;
    private String classId;

    public Menu() {
    }

    public Menu(int type) {
        this.type = type;
    }

    public Menu(int type, String text) {
        this.type = type;
        this.text = text;
    }

    /**
     * 创建 {@link #TYPE_SWITCH} 类型的菜单
     *
     * @param text    显示内容
     */
    public Menu(String text, boolean checked) {
        // Only constructor that sets checked; every other row starts unchecked until setChecked is
        // called.
        this.type = TYPE_SWITCH;
        this.text = text;
        this.checked = checked;
    }

    public Menu(String text, String value) {
        this.type = TYPE_DOUBLE_TEXT;
        this.text = text;
        this.value = value;
    }

    public Menu(int icon, String text, Class<?> cls) {
        this.icon = icon;
        this.text = text;
        this.cls = cls;
    }

    public Menu(int icon, String text, Class<?> cls, String classId) {
        this.icon = icon;
        this.text = text;
        this.cls = cls;
        this.classId = classId;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Class<?> getCls() {
        return cls;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
