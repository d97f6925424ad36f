package android.databinding;

/**
 * Generated into the app by the data binding compiler. The binding adapters of the app are all
 * static, so the component has no getters.
 */
public interface DataBindingComponent {
}
