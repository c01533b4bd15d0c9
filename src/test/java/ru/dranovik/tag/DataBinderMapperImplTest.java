/*
 * Checks how DataBinderMapperImpl turns an inflated root into a binding. A root tagged for another
 * layout than the requested id is refused with an IllegalArgumentException naming the tag it
 * found. A root with no tag fails with "view must have a tag". Two Bluetooth screens inflated
 * through DataBindingUtil each get their own binding class.
 */
package ru.dranovik.tag;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BlePermissionsBinding;
import app.binding.BleOffBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The rules by which the app's mapper turns an inflated layout into its binding: the root's tag
 * names the layout, and it alone tells apart layouts whose roots look alike.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void rootTaggedForAnotherLayoutIsRefused() {
        // The root carries item_tag's tag while item_car is asked for, so the mismatch must be
        // reported with the tag actually found.
        View root = inflater.inflate(R.layout.item_tag, null);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.item_car));
        assertTrue(e.getMessage(), e.getMessage().contains("layout/item_tag_0"));
    }

    @Test
    public void rootWithoutTagIsRefused() {
        View root = inflater.inflate(R.layout.item_car, null);
        // Clearing the tag set at inflation leaves the mapper nothing to match against the layout
        // id.
        root.setTag(null);
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, root, R.layout.item_car));
        assertEquals("view must have a tag", e.getMessage());
    }

    @Test
    public void lookAlikeBluetoothScreensGetTheirOwnBindings() {
        ViewDataBinding off = DataBindingUtil.inflate(inflater, R.layout.screen_ble_off, null, false);
        ViewDataBinding permissions = DataBindingUtil.inflate(inflater, R.layout.screen_ble_permissions, null, false);
        assertTrue(off instanceof BleOffBinding);
        assertTrue(permissions instanceof BlePermissionsBinding);
        // The negative check rules out the permissions screen also being handed the Bluetooth-off
        // binding.
        assertFalse(permissions instanceof BleOffBinding);
    }
}
