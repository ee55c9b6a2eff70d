package app.media.picker;

import androidx.annotation.NonNull;

/**
 * 媒体请求结果监听器接口
 */
public interface RequestListener {
    /**
     * @param request 媒体请求
     * @param owner   请求所属的FragmentRequest
     */
    void onResult(@NonNull MediaRequest request,
                  @NonNull FragmentRequest owner);
}
