package cn.com.pelribex.cy7.views.reason;

/**
 * One reason offered by ReasonDialog: the record it stands for and the name shown.
 */
public class ReasonItem<T> {
    private final T data;
    private final String name;
    private boolean checked;

    public ReasonItem(T data, String name) {
        this(data, name, false);
    }

    public ReasonItem(T data, String name, boolean checked) {
        this.data = data;
        this.name = name;
        this.checked = checked;
    }

    public T getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
