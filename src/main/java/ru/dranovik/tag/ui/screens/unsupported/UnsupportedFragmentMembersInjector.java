/*
 * Copies the Router and DeviceSupport instances from the given Toothpick scope into
 * UnsupportedFragment's package-visible fields. The binding field is left for onCreateView.
 */
package ru.dranovik.tag.ui.screens.unsupported;

import device.DeviceSupport;

import navigation.Router;

import toothpick.Scope;
import toothpick.MemberInjector;

public final class UnsupportedFragmentMembersInjector implements MemberInjector<UnsupportedFragment> {
    @Override
    public void inject(UnsupportedFragment unsupportedFragment, Scope container) {
        unsupportedFragment.router = container.getInstance(Router.class);
        unsupportedFragment.deviceInfo = container.getInstance(DeviceSupport.class);
    }
}
