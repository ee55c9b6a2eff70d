/*
 * Groups media requests under one entry request and tracks which still lack a result. The static
 * activeRequests map ties every id, entry and members alike, to the owning FragmentRequest, so the
 * class-synchronized static methods can find a session from an id alone. deliverResult completes
 * one member, or for the entry request gives its result to every unanswered member. Once results
 * matches pendingRequests in size, tearDown drops the entry id, notifies the callback and detaches
 * the lifecycle observer, which otherwise ends the group on ON_DESTROY.
 */
package app.media.picker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.codec.strings.runtime.decode.StringDecoder;
import app.media.picker.core.AppContext;

import app.media.picker.util.Logger;
import app.media.picker.util.ShareUtils;
import app.media.picker.util.TaskRunner;

import com.mv.bl.ByteDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 以入口请求为单位，管理一组相关的MediaRequest及其结果
 */
public class RequestSession {
    
    /**
     * Shared across all sessions; an id leaves it when its result is recorded, which makes later
     * completions of that id no-ops.
     */
    public final static Map<String, FragmentRequest> activeRequests =
            new ConcurrentHashMap<>();
    
    /**
     * Holds only this session's member requests; the entry request is added here only if it
     * appears in the constructor's collection.
     */
    public final Map<String, MediaRequest> pendingRequests =
            new ConcurrentHashMap<>();
    // 存储所有处理结果，key为MediaRequest.id，value为处理结果
    public final Map<String, String> results =
            new ConcurrentHashMap<>();
    
    /**
     * Obtained from the AppContext provider; when it is null, dispatchResult skips notification
     * but results are still recorded.
     */
    public final ResultRequestListener dispatcher;
    
    public final ShareSink callback;
    @NonNull
    public MediaRequest request;  // 入口请求
    
    // 预先解码字符串
    static {
        ByteDecoder.decode(new byte[]{}, 181);
        ByteDecoder.decode(new byte[]{}, 80);
        ByteDecoder.decode(new byte[]{}, 187);
        StringDecoder.decode(new byte[]{}, 190);
        StringDecoder.decode(new byte[]{}, 136);
        ByteDecoder.decode(new byte[]{}, 19);
        StringDecoder.decode(new byte[]{}, 220);
        StringDecoder.decode(new byte[]{}, 178);
    }
    
    public RequestSession(
            @NonNull MediaRequest entryRequest,
            @NonNull Collection<MediaRequest> requests,
            @NonNull FragmentRequest owner,
            ShareSink callback
    ) {
        activeRequests.put(entryRequest.getId(), owner);
        dispatcher = (ResultRequestListener) AppContext.getProvider(ResultRequestListener.class)
                .get();
        this.request = entryRequest;
        this.callback = callback;
        for (MediaRequest req : requests) {
            activeRequests.put(req.getId(), owner);
            pendingRequests.put(req.getId(), req);
        }
        if (entryRequest.lifecycle != null) {// 注册组的生命周期监听器
            TaskRunner.execute(() ->
                    observeLifecycle(entryRequest)
            );
        }
    }
    
    public final LifecycleObserver lifecycleObserver =
            (LifecycleEventObserver) (LifecycleOwner lifecycleOwner, Lifecycle.Event event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The entry id is still active only while tearDown has not run, so a destroy
                    // after completion does nothing.
                    if (getActiveRequests().containsKey(request.getId())) {
                        Logger.getInstance().warn(StringDecoder.decode(new byte[]{}, 222), request.getId());
                        // Passing the entry request makes deliverResult give this result to every
                        // member still lacking one, which then triggers tearDown.
                        RequestSession.deliverResult(
                                request, StringDecoder.decode(new byte[]{}, 44));
                    }
                }
            };
    
    /**
     * 监听入口请求的生命周期，销毁时结束仍未完成的请求
     */
    private void observeLifecycle(MediaRequest request) {
        request.lifecycle.addObserver(lifecycleObserver);
    }
    
    /**
     * 结束请求并记录结果
     */
    public static synchronized void completeRequest(String id, String value) {
        // An id that was never registered or is already completed returns here, so each id is
        // recorded at most once.
        FragmentRequest owner = activeRequests.get(id);
        if (owner == null) return;
        if (ByteDecoder.decode(new byte[]{}, 99).equals(value))
            Logger.getInstance().warn(StringDecoder.decode(new byte[]{}, 100), id);
        owner.group.results.put(id, value);
        // If the id is not in pendingRequests, null is passed and dispatchResult returns without
        // notifying.
        owner.group.dispatchResult(owner.group.pendingRequests.get(id), value);
        activeRequests.remove(id);
        Logger.getInstance().debug(StringDecoder.decode(new byte[]{}, 85), id, value);
    }
    
    public static Map getActiveRequests() {
        return activeRequests;
    }
    
    /**
     * 当任务完成时，进行清理工作
     */
    public static synchronized void tearDown(@NonNull FragmentRequest owner) {
        Logger.getInstance().debug(StringDecoder.decode(new byte[]{}, 71),
                owner.group.request.getId(),
                owner.group.request.getUri(),
                owner.group.results.toString()
        );
        activeRequests.remove(owner.group.request.getId());
        if (owner.group.callback != null)
            owner.group.callback.onFinished(owner);
        if (owner.group.request.lifecycle != null)
            TaskRunner.execute(() -> {
                owner.group.request.lifecycle.removeObserver(
                        owner.group.lifecycleObserver);
            });
        Logger.getInstance().debug(ByteDecoder.decode(new byte[]{}, 160));
    }
    
    /**
     * 交付请求结果：入口请求的结果交给组内所有尚无结果的请求，
     * 其余请求只记录自身的结果
     */
    public static synchronized void deliverResult(MediaRequest request,
                                                  String result) {
        if (request == null) return;
        String groupId = request.getId();
        FragmentRequest owner = RequestSession.findRequest(groupId);
        // Unknown or already finished ids end here without changing any state.
        if (owner == null) return;
        // The request is the entry only when its id matches the owner's entry id; otherwise it is
        // a member completed on its own.
        if (!owner.group.request.getId().equals(groupId)) {
            completeRequest(groupId, result);
        } else {
            if (owner.group.pendingRequests.size() > 1)
                Logger.getInstance().warn(ByteDecoder.decode(new byte[]{}, 234), groupId);
            // Example: members a, b and c with b already answered; a and c receive the entry's
            // result, results reaches size 3 and tearDown runs.
            for (String pendingId : owner.group.pendingRequests.keySet()) {
                if (!owner.group.results.containsKey(pendingId))
                    completeRequest(pendingId, result);
            }
        }
        // 组内所有请求均有结果时清理状态
        if (owner.group.results.size() == owner.group.pendingRequests.size())
            tearDown(owner);
    }
    
    @Nullable
    public static FragmentRequest findRequest(@Nullable String id) {
        // Screening the id first matters because ConcurrentHashMap.get throws on a null key.
        if (ShareUtils.isEmpty(id))
            return null;
        return activeRequests.get(id);
    }
    
    /**
     * 根据结果计算状态，并通知dispatcher
     */
    public final synchronized void dispatchResult(MediaRequest request,
                                                  String value) {
        if (dispatcher == null || request == null) return;
        byte[] encoded = new byte[9];
        // State stays 0 unless the value matches one of the decoded constants: one yields 1,
        // either of the other two yields 2.
        int state = 0;
        encoded[0] = -18;
        encoded[1] = -127;
        encoded[2] = -9;
        encoded[3] = -91;
        encoded[4] = -53;
        encoded[5] = -102;
        encoded[6] = -3;
        encoded[7] = 56;
        encoded[8] = 124;
        if (ByteDecoder.decode(encoded, 124).equals(value)) {
            state = 1;
        } else if (ByteDecoder.decode(new byte[]{}, 235).equals(value) ||
                StringDecoder.decode(new byte[]{}, 255).equals(value)) {
            state = 2;
        }
        dispatcher.onResult(request, state);
    }
}
