package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data binding runtime's DataBindingUtil (not served): inflates a layout and
 * binds it through the app's mapper (ru.dranovik.tag.DataBinderMapperImpl), then the mappers it
 * depends on.
 */
public class DataBindingUtil {

    private static List<DataBinderMapper> allMappers;

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        for (DataBinderMapper mapper : getMappers()) {
            // Passes null as the component to each mapper, while the library passes its default
            // component set through setDefaultComponent.
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> getMappers() {
        if (allMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<>();
            DataBinderMapper appMapper = new ru.dranovik.tag.DataBinderMapperImpl();
            mappers.add(appMapper);
            mappers.addAll(appMapper.collectDependencies());
            allMappers = mappers;
        }
        return allMappers;
    }
}
