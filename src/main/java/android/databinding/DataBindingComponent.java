package android.databinding;

/**
 * The component that data binding hands to every binding class. The app declares no instance
 * binding adapters (all of its adapters are static methods), so the component has no getters.
 */
public interface DataBindingComponent {
}
