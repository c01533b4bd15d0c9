package ru.dranovik.tag.ui.screens.unsupported;

import device.DeviceInfo;

import navigation.Router;

import injection.Container;
import injection.MembersInjector;

/**
 * Fills the fragment's fields from the container. This must run before onCreateView, which reads
 * deviceInfo.
 */
public final class UnsupportedFragmentMembersInjector implements MembersInjector<UnsupportedFragment> {
    @Override
    public void injectMembers(UnsupportedFragment unsupportedFragment, Container container) {
        unsupportedFragment.presenter = container.get(Router.class);
        unsupportedFragment.deviceInfo = container.get(DeviceInfo.class);
    }
}
