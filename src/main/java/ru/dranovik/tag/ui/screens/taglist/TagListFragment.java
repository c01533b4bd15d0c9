/*
 * Shows the tags held by one car, picked by the MAC in the arguments, and lets the user remove
 * them or finish a setup step. onCreateView sets up the buttons from the show-next flag and shows
 * the master notice once when its settings flag is set. It then shows progress and asks the tag
 * controller for the list. The controller answers through the base fragment's callbacks
 * (onTagListReceived, onTagRemoved, onOwnTagRemoved, onServiceTagConfirmed), and each of them
 * posts its UI work through postToUi. Removing this phone's own tag deletes the car from storage
 * and resets navigation.
 */
package ru.dranovik.tag.ui.screens.taglist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.bluetooth.server.TagEntity;

import databinding.ScreenTagListBinding;

import java.util.ArrayList;
import java.util.List;

import navigation.Router;

import helpers.PopupHelper;

import app.settings.ServiceSettingsDelegate;

import routes.BackScreen;
import routes.CarsListScreen;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.base.BaseServiceFragment;

import app.storage.DelegatingCarStorage;

import taglist.TagListAdapter;
import taglist.TagSelectListener;

public class TagListFragment extends BaseServiceFragment {
    Router router;

    ServiceSettingsDelegate settingsRepository;

    DelegatingCarStorage carRepository;

    ScreenTagListBinding binding;

    /**
     * Held as a field so every adapter this screen builds reports taps to confirmTagAction.
     */
    private TagSelectListener tagActionListener = tag -> confirmTagAction(tag);

    private void openAddTag() {
        router.exit();
    }

    /**
     * shouldShowNext switches the screen between a step with next and info buttons and a
     * standalone list with back, done and the top bar; nextShouldSubmit makes submitTags confirm
     * with the controller instead of navigating.
     */
    static public TagListFragment newInstance(boolean shouldShowNext, boolean nextShouldSubmit, String macAddress) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("arg_show_next", shouldShowNext);
        bundle.putBoolean("arg_next_do_submit", nextShouldSubmit);
        bundle.putString("arg_device_MAC", macAddress);

        final TagListFragment tagListFragment = new TagListFragment();
        tagListFragment.setArguments(bundle);

        return tagListFragment;
    }

    private void showTagList() {
        getTagController().updateAdvertising();
        router.newRootScreen(new BackScreen());
    }

    private void checkMasterNotice() {
        // The flag is cleared after showing, so the notice appears once until something sets it
        // again.
        if (settingsRepository.isServiceIndicated()) {
            showMasterNotice();
            settingsRepository.setServiceIndicated(false);
        }

        // Progress is posted before the request, and showTagsLoaded hides it again when the list
        // arrives.
        postToUi(() -> showProgress());
        getTagController().listTags(getDeviceMac());
    }

    // Type 6 tags are listed only when their app id is 1
    private List<TagEntity> filterTags(List<TagEntity> tagList) {
        final List<TagEntity> tags = new ArrayList<>();

        for (TagEntity tag : tagList) {
            // For example, a tag with type 6 and app id 2 is skipped, a tag with type 6 and app id
            // 1 is kept, and a tag of any other type is kept whatever its app id.
            if (tag.getType() == 6 && tag.getAppId() != 1) {
                continue;
            }

            tags.add(tag);
        }

        return tags;
    }

    private String getDeviceMac() {
        // Null when there are no arguments or no MAC; every controller call and storage lookup
        // here receives that value.
        return getArguments() != null ? getArguments().getString("arg_device_MAC", null) : null;
    }

    private boolean shouldSubmit() {
        // Both flags read false when arguments are missing.
        return getArguments() != null && getArguments().getBoolean("arg_next_do_submit");
    }

    private boolean shouldShowNext() {
        return getArguments() != null && getArguments().getBoolean("arg_show_next");
    }

    private void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    private void removeTag(final TagEntity tag) {
        getTagController().removeOwnTag(getDeviceMac(), tag);
    }

    private void addTag(final TagEntity tag) {
        getTagController().removeTag(getDeviceMac(), tag);
    }

    /**
     * A tag whose ownSmartphone is 1 is this phone: removing it ends in onOwnTagRemoved. Any other tag is
     * removed from the car's list (addTag), which answers with the remaining tags.
     */
    private void confirmTagAction(final TagEntity tag) {
        final Runnable runnable;

        if (tag.getOwnSmartphone() == 1) {
            runnable = () -> removeTag(tag);
        } else {
            runnable = () -> addTag(tag);
        }

        new AlertDialog.Builder(getContext())
                .setMessage(R.string.remove_notice)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.remove, new RemoveTagClickListener(this, runnable))
                .setNegativeButton(R.string.cancel, null).show();
    }

    private void openAddTagScreen() {
        router.newRootScreen(new BackScreen());
    }

    private void onSubmitClicked(View v) {
        showTagList();
    }

    private void onAddClicked(View v) {
        openAddTag();
    }

    private void onPopupClicked(View anchorView) {
        PopupHelper.show(getContext(), R.layout.popup_tag_list, anchorView, false);
    }

    private void openAddCar() {
        router.newRootScreen(new BackScreen());
    }

    private void openAddCarAfterLoad() {
        router.newRootScreen(new CarsListScreen());
    }

    private void showTagsLoaded(List<TagEntity> tagList) {
        // Boolean.FALSE is passed to every adapter this screen builds; showTagsLoadedPending
        // builds the same adapter for the list left after a removal.
        binding.tagList.setAdapter(new TagListAdapter(tagActionListener, filterTags(tagList), Boolean.FALSE));
        binding.progress.setVisibility(View.GONE);
    }

    private void showTagsLoadedPending(List<TagEntity> tagList) {
        binding.tagList.setAdapter(new TagListAdapter(tagActionListener, filterTags(tagList), Boolean.FALSE));
        binding.progress.setVisibility(View.GONE);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showMasterNotice() {
        if (getContext() != null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.tag_added_by_master_notice);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialog(dialog, which));
            builder.create().show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With show-next set, back leaves the same way as submit; otherwise it exits like the back
        // button.
        if (shouldShowNext()) {
            showTagList();
        } else {
            openAddTag();
        }
    }

    @Override
    public void onOwnTagRemoved() {
        super.onOwnTagRemoved();

        // The car is deleted before the route is chosen, so isAvailable reflects storage without
        // it: true resets to the back screen, and false resets to the car list.
        carRepository.deleteCar(getDeviceMac());

        if (carRepository.isAvailable()) {
            postToUi(() -> openAddCar());
        } else {
            postToUi(() -> openAddCarAfterLoad());
        }
    }

    public void submitTags() {
        // With the submit flag, progress stays visible until onServiceTagConfirmed posts the move
        // to the back screen; without it, navigation happens at once.
        if (shouldSubmit()) {
            getTagController().confirmTag(getDeviceMac());
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            router.newRootScreen(new BackScreen());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_tag_list, container, false);
        binding.setFragment(this);

        // Each visibility below follows shouldShowNext. When it is set, next and info show, done,
        // back and the bottom panel are gone, and the top bar is INVISIBLE, so it keeps its space;
        // when it is clear, the reverse holds.
        binding.nextButton.setVisibility(shouldShowNext() ? View.VISIBLE : View.GONE);
        binding.topBar.setVisibility(shouldShowNext() ? View.INVISIBLE : View.VISIBLE);
        binding.infoButton.setVisibility(shouldShowNext() ? View.VISIBLE : View.GONE);
        binding.doneButton.setVisibility(shouldShowNext() ? View.GONE : View.VISIBLE);
        binding.doneButton.setOnClickListener((view) -> {
            onSubmitClicked(view);
        });
        binding.backButton.setVisibility(shouldShowNext() ? View.GONE : View.VISIBLE);
        binding.backButton.setOnClickListener((view -> {
            onAddClicked(view);
        }));
        binding.infoButton.setOnClickListener((view -> {
            onPopupClicked(view);
        }));

        String name = carRepository.getName(getDeviceMac());

        binding.title.setText(getString(R.string.tags_list) + "\n" + name);
        binding.bottomPanel.setVisibility(shouldShowNext() ? View.GONE : View.VISIBLE);
        binding.fetchingTitle.setText(getString(R.string.tag_list_fetching_title, name));

        // checkMasterNotice sends the list request and posts a progress update that reads binding,
        // so it must run after binding is set above.
        checkMasterNotice();
        startTask(1003);

        return binding.getRoot();
    }

    @Override
    public void onTagRemoved(List<TagEntity> list) {
        super.onTagRemoved(list);

        // Like the other controller callbacks, the update is posted through postToUi rather than
        // touching views directly.
        postToUi(() -> showTagsLoadedPending(list));
    }

    @Override
    public void onServiceTagConfirmed() {
        super.onServiceTagConfirmed();

        postToUi(() -> openAddTagScreen());
    }

    @Override
    public void onTagListReceived(List<TagEntity> list) {
        super.onTagListReceived(list);

        postToUi(() -> showTagsLoaded(list));
    }
}
