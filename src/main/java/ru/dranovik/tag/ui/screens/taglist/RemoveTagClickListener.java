package ru.dranovik.tag.ui.screens.taglist;

import android.content.DialogInterface;
import android.view.View;

class RemoveTagClickListener implements DialogInterface.OnClickListener {
    final TagListFragment tagListFragment;
    final Runnable runnable;

    RemoveTagClickListener(TagListFragment tagListFragment, Runnable runnable) {
        this.tagListFragment = tagListFragment;
        this.runnable = runnable;
    }

    private void showProgress() {
        tagListFragment.binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The chosen remove action runs first. Progress is then posted, and that reads the
        // fragment's binding, so the fragment's view must still exist.
        runnable.run();
        tagListFragment.postToUi(() -> this.showProgress());
    }
}
