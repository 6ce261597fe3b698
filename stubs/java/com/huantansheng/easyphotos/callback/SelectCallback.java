// Replacement for EasyPhotos 3.x SelectCallback, written for this project.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** What the user picked (isOriginal: whether originals were asked for; always false here), or that nothing was. */
public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
