/*
 * Turns an inflated layout's resource id into the data-binding object for that layout. A static
 * table maps each of the fifteen layout ids to a small index. getDataBinder looks up that index,
 * checks that the root view's tag names the same layout, and builds the binding, throwing if the
 * tag is missing or different. Layout ids not in the table give null. collectDependencies returns
 * the base-adapters mapper as a dependency mapper.
 */
package ru.dranovik.tag;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.AuthBinding;
import app.binding.HelpBinding;
import app.binding.InfoBinding;
import binding.ItemCarBinding;
import binding.ItemTagBinding;
import app.binding.MainBinding;
import app.binding.NoCarsBinding;
import app.binding.RegistrationBinding;
import app.binding.SettingsBinding;
import binding.SettingsCarBinding;
import binding.SettingsCarListBinding;
import app.binding.BlePermissionsBindingImpl;
import app.binding.BleOffBindingImpl;
import binding.TagListBinding;
import binding.UnsupportedBinding;

public class DataBinderMapperImpl extends  DataBinderMapper{
    /**
     * Keys are R.layout ids and values are the case numbers 1 to 15 used in getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, which is why no layout is given 0.
     */
    private static final SparseIntArray layoutIds;
    static {
        // The initial capacity matches the fifteen entries put below, so the array does not need
        // to grow.
        layoutIds=new SparseIntArray(15);

        layoutIds.put(R.layout.item_car, 1);

        layoutIds.put(R.layout.item_tag, 2);

        layoutIds.put(R.layout.screen_auth, 3);

        layoutIds.put(R.layout.screen_ble_off, 4);

        layoutIds.put(R.layout.screen_ble_permissions, 5);

        layoutIds.put(R.layout.screen_help, 6);

        layoutIds.put(R.layout.screen_info, 7);

        layoutIds.put(R.layout.screen_main, 8);

        layoutIds.put(R.layout.screen_no_cars, 9);

        layoutIds.put(R.layout.screen_registration, 10);

        layoutIds.put(R.layout.screen_settings, 11);

        layoutIds.put(R.layout.screen_settings_car, 12);

        layoutIds.put(R.layout.screen_settings_car_list, 13);

        layoutIds.put(R.layout.screen_tag_list, 14);

        // A new layout needs an entry here and a case with the same number in getDataBinder.
        // Otherwise the lookup finds it but the switch falls through to null.
        layoutIds.put(R.layout.screen_unsupported, 15);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for its single element.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index;
        Object tag;

        // Example: a layout id that is not in the table gives 0, so the guard below returns null
        // before the view is touched.
        index = DataBinderMapperImpl.layoutIds.get(layoutId);
        if(index <= 0) return null;

        tag = view.getTag();

        // A missing tag on a known layout is an error rather than a null result, because the
        // binding cannot be matched to its layout without it.
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }

        switch(index) {
            case 1:
                // Every case repeats this pattern. The tag must equal "layout/", then the layout
                // name, then "_0". Any other value throws IllegalArgumentException that reports
                // the tag received.
                if ("layout/item_car_0".equals(tag)) {
                    return new ItemCarBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);

            case 2:
                if ("layout/item_tag_0".equals(tag)) {
                    return new ItemTagBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);

            case 3:
                if ("layout/screen_auth_0".equals(tag)) {
                    return new AuthBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_auth is invalid. Received: " + tag);

            case 4:
                if ("layout/screen_ble_off_0".equals(tag)) {
                    return new BleOffBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_ble_off is invalid. Received: " + tag);

            case 5:
                if ("layout/screen_ble_permissions_0".equals(tag)) {
                    return new BlePermissionsBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_ble_permissions is invalid. Received: " + tag);

            case 6:
                if ("layout/screen_help_0".equals(tag)) {
                    return new HelpBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_help is invalid. Received: " + tag);

            case 7:
                if ("layout/screen_info_0".equals(tag)) {
                    return new InfoBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_info is invalid. Received: " + tag);

            case 8:
                if ("layout/screen_main_0".equals(tag)) {
                    return new MainBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_main is invalid. Received: " + tag);

            case 9:
                if ("layout/screen_no_cars_0".equals(tag)) {
                    return new NoCarsBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_no_cars is invalid. Received: " + tag);

            case 10:
                if ("layout/screen_registration_0".equals(tag)) {
                    return new RegistrationBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_registration is invalid. Received: " + tag);

            case 11:
                if ("layout/screen_settings_0".equals(tag)) {
                    return new SettingsBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_settings is invalid. Received: " + tag);

            case 12:
                if ("layout/screen_settings_car_0".equals(tag)) {
                    return new SettingsCarBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_settings_car is invalid. Received: " + tag);

            case 13:
                if ("layout/screen_settings_car_list_0".equals(tag)) {
                    return new SettingsCarListBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_settings_car_list is invalid. Received: " + tag);

            case 14:
                if ("layout/screen_tag_list_0".equals(tag)) {
                    return new TagListBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_tag_list is invalid. Received: " + tag);

            case 15:
                if ("layout/screen_unsupported_0".equals(tag)) {
                    return new UnsupportedBinding(component, view);
                }

                throw new IllegalArgumentException("The tag for screen_unsupported is invalid. Received: " + tag);

        }
        // Reached only for a positive index outside 1 to 15, which the static table never
        // produces.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This array form never builds a binding. It checks the tag rule only when views is
        // non-null and non-empty and the layout is in the table, and then only on views[0]. Every
        // path returns null.
        if(views != null && (views.length != 0 && DataBinderMapperImpl.layoutIds.get(layoutId) > 0) && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }
}
