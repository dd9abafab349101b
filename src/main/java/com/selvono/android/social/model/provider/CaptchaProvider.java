/*
 * Exposes the app's server calls as one method per request: each builds a dedicated task object
 * from the provider itself, the calling activity, a typed Callback and the request arguments, then
 * starts it with an empty argument array. The constructor creates one GoogleHttpClient for the
 * context and stores it under three fields, httpClient, apiClient and the inherited client, so
 * every task reaches the same client through the provider. No method returns a result; the result
 * type is fixed by each Callback's parameter, such as EntityWrapper for plain acknowledgements or
 * UserDetailList for user lists.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.ChatAblumWrapper;
import com.selvono.android.social.model.entity.ChatAblumWrapper2;
import com.selvono.android.social.model.entity.CommentListWrapper;
import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.EntityWrapper2;
import com.selvono.android.social.model.entity.F2FGroupChatWrapper;
import com.selvono.android.social.model.entity.InformationEntityWrapper;
import com.selvono.android.social.model.entity.LoginWrapper;
import com.selvono.android.social.model.entity.NoteWrapper;
import com.selvono.android.social.model.entity.NoteWrapper2;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AdvertisementWrapper;

public final class CaptchaProvider extends ApiProvider {
    /**
     * The concrete client; apiClient and the inherited client refer to this same object.
     */
    GoogleHttpClient httpClient;

    ApiClient apiClient;

    Context context;

    /**
     * Holds only the most recent nearby-users task; each getNearbyUsers call overwrites it, and no
     * other method here sets it.
     */
    private PagedApiTask<UserDetailList> task;

    public CaptchaProvider(Context context) {
        this.httpClient = new GoogleHttpClient(context);
        this.apiClient = this.httpClient;
        this.client = this.httpClient;
        this.context = context;
    }

    public final void getNearbyUsers(Activity activity,
            Callback<UserDetailList> callback, int sex, String startAge,
            String endAge, int userType, float distance, String logType) {
        // Passes activity twice, once in the usual slot and again ahead of the filters; sex and
        // userType stay ints, the age bounds stay strings and distance a float.
        this.task = new NearbyUserListTask(this, activity, callback, activity,
                sex, startAge, endAge, userType, distance, logType);
        this.task.execute(new Void[0]);
    }

    /**
     * greetIds is a single string handed over as is; no splitting or validation happens here.
     */
    public final void sendGreeting(Activity activity,
            Callback<EntityWrapper> callback, String greetIds, String message) {
        new GreetTask(this, activity, callback, greetIds, message)
                .execute(new Void[0]);
    }

    public final void acceptFriendRequest(Activity activity,
            Callback<EntityWrapper> callback, String userIds, int source) {
        // The task takes source before userIds, the reverse of this method's parameter order.
        new AddFriendTask(this, activity, callback, source, userIds)
                .execute(new Void[0]);
    }

    /**
     * Needs no arguments beyond the activity and callback.
     */
    public final void clearLocation(Activity activity,
            Callback<EntityWrapper> callback) {
        new ClearLocationTask(this, activity, callback).execute(new Void[0]);
    }

    public final void sendFriendRequest(Activity activity,
            Callback<EntityWrapper> callback, String applyUserId,
            String applyMessage, int type) {
        // type moves ahead of applyUserId and applyMessage in the task constructor.
        new FriendApplyTask(this, activity, callback, type, applyUserId,
                applyMessage).execute(new Void[0]);
    }

    /**
     * ids is passed as a single string, unchanged.
     */
    public final void addToBlacklist(Activity activity,
            Callback<EntityWrapper> callback, String ids) {
        new AddToBlacklistTask(this, activity, callback, ids)
                .execute(new Void[0]);
    }

    /**
     * Mirror of addToBlacklist with the same single ids string.
     */
    public final void removeFromBlacklist(Activity activity,
            Callback<EntityWrapper> callback, String ids) {
        new RemoveFromBlacklistTask(this, activity, callback, ids)
                .execute(new Void[0]);
    }

    /**
     * Only the target userId is sent; there is no content text, unlike reportGroup.
     */
    public final void reportUser(Activity activity,
            Callback<EntityWrapper> callback, String userId) {
        new ReportUserTask(this, activity, callback, userId)
                .execute(new Void[0]);
    }

    /**
     * The remark string goes to the task unchanged, with userId ahead of it.
     */
    public final void updateRemarksName(Activity activity,
            Callback<EntityWrapper> callback, String userId, String remark) {
        new ModifyUserRemarkTask(this, activity, callback, userId, remark)
                .execute(new Void[0]);
    }

    /**
     * The callback receives a PhoneCaptchaWrapper rather than the plain EntityWrapper most calls
     * here use.
     */
    public final void requestCaptcha(Activity activity,
            Callback<PhoneCaptchaWrapper> callback, String phone) {
        new ForgetCaptchaTask(this, activity, callback, phone)
                .execute(new Void[0]);
    }

    /**
     * Answers with a LoginWrapper; phone and validateNonce keep their parameter order.
     */
    public final void verifyClearCaptcha(Activity activity,
            Callback<LoginWrapper> callback, String phone, String validateNonce) {
        new ClearPasswordTask(this, activity, callback, phone, validateNonce)
                .execute(new Void[0]);
    }

    /**
     * Unlike reportUser, this call carries a content string along with the group id.
     */
    public final void reportGroup(Activity activity,
            Callback<EntityWrapper> callback, String groupId, String content) {
        new GroupReportTask(this, activity, callback, groupId, content)
                .execute(new Void[0]);
    }

    /**
     * The value passed as originalName is the only name handed to the task for groupChatId.
     */
    public final void setGroupName(Activity activity,
            Callback<EntityWrapper> callback, String groupChatId,
            String originalName) {
        new ModifyGroupNickNameTask(this, activity, callback, groupChatId,
                originalName).execute(new Void[0]);
    }

    /**
     * cityName is the only filter; AdvertisementWrapper comes from the ui.entity package, not
     * model.entity like the other result types.
     */
    public final void getAdvertisements(Activity activity,
            Callback<AdvertisementWrapper> callback, String cityName) {
        new AdvertisementListTask(this, activity, callback, cityName)
                .execute(new Void[0]);
    }

    /**
     * newsId is the single key for the detail request.
     */
    public final void loadInformationDetail(Activity activity,
            Callback<InformationEntityWrapper> callback, String newsId) {
        new NewsDetailTask(this, activity, callback, newsId)
                .execute(new Void[0]);
    }

    public final void publishComment(Activity activity,
            Callback<EntityWrapper> callback, String newsId, String imgSrc,
            String impression, double longitude, double latitude,
            String address) {
        // impression moves ahead of newsId and imgSrc in the task constructor; coordinates stay
        // doubles here, whereas the notepad and F2F methods take them as strings.
        new NewsCommentTask(this, activity, callback, impression, newsId,
                imgSrc, longitude, latitude, address).execute(new Void[0]);
    }

    /**
     * pageIndex and pageSize pass through unchecked, so the task sees whatever range the caller
     * gives.
     */
    public final void loadComments(Activity activity,
            Callback<CommentListWrapper> callback, String newsId,
            int pageIndex, int pageSize) {
        new CommentListTask2(this, activity, callback, newsId, pageIndex,
                pageSize).execute(new Void[0]);
    }

    /**
     * commentId is the only request argument.
     */
    public final void supportComment(Activity activity,
            Callback<EntityWrapper> callback, String commentId) {
        new CommentSupportTask(this, activity, callback, commentId)
                .execute(new Void[0]);
    }

    /**
     * Same shape as supportComment, differing only in the task class.
     */
    public final void reportComment(Activity activity,
            Callback<EntityWrapper> callback, String commentId) {
        new CommentReportTask(this, activity, callback, commentId)
                .execute(new Void[0]);
    }

    /**
     * Uses AddConsultantToFriendTask, a different task from acceptFriendRequest and
     * sendFriendRequest.
     */
    public final void addFriend(Activity activity,
            Callback<EntityWrapper> callback, String userId) {
        new AddConsultantToFriendTask(this, activity, callback, userId)
                .execute(new Void[0]);
    }

    /**
     * The whole Chat is handed to the task, not just its id or text.
     */
    public final void resendCustomerChat(Activity activity,
            Callback<EntityWrapper> callback, Chat chat) {
        new SendFeedbackTask(this, activity, callback, chat)
                .execute(new Void[0]);
    }

    /**
     * Same pattern as resendCustomerChat, with SendMessageTask.
     */
    public final void resendSingleChat(Activity activity,
            Callback<EntityWrapper> callback, Chat chat) {
        new SendMessageTask(this, activity, callback, chat).execute(new Void[0]);
    }

    /**
     * Same pattern as resendCustomerChat, with SendGroupChatTask.
     */
    public final void resendGroupChat(Activity activity,
            Callback<EntityWrapper> callback, Chat chat) {
        new SendGroupChatTask(this, activity, callback, chat)
                .execute(new Void[0]);
    }

    /**
     * query and type are strings; only pageIndex is given, with no page size, unlike loadComments.
     */
    public final void searchSubscriptions(Activity activity,
            Callback<UserDetailList> callback, String query, String type,
            int pageIndex) {
        new SearchUserTask(this, activity, callback, query, type, pageIndex)
                .execute(new Void[0]);
    }

    /**
     * Takes no filter or page arguments.
     */
    public final void loadSubscriptions(Activity activity,
            Callback<UserDetailList> callback) {
        new GetMyAttentionTask(this, activity, callback).execute(new Void[0]);
    }

    /**
     * status is an int passed unchanged alongside gongZhongId.
     */
    public final void changeAttention(Activity activity,
            Callback<EntityWrapper> callback, String gongZhongId, int status) {
        new GongZhongAttentionTask(this, activity, callback, gongZhongId,
                status).execute(new Void[0]);
    }

    /**
     * senderId, receiverId and groupId all go through as strings; only pageIndex is given, with no
     * page size.
     */
    public final void getChatNotepadList(Activity activity,
            Callback<NoteWrapper> callback, String senderId, String receiverId,
            String groupId, int pageIndex) {
        new GetChatNotepadListTask(this, activity, callback, senderId,
                receiverId, groupId, pageIndex).execute(new Void[0]);
    }

    /**
     * chatNotepadId and ParentId are ints here, while the support, delete and detail notepad
     * methods take the notepad id as a string.
     */
    public final void addChatNotepadComment(Activity activity,
            Callback<EntityWrapper> callback, String senderId,
            String receiverId, String groupId, int chatNotepadId, int ParentId,
            String content) {
        new AddChatNotepadCommentTask(this, activity, callback, senderId,
                receiverId, groupId, chatNotepadId, ParentId, content)
                .execute(new Void[0]);
    }

    /**
     * The only notepad call answered with EntityWrapper2; coordinates arrive as strings and
     * imageIds as one string.
     */
    public final void addChatNotepad(Activity activity,
            Callback<EntityWrapper2> callback, String senderId,
            String receiverId, String content, String imageIds, String groupId,
            String longitude, String latitude, String address) {
        new AddChatNotepadTask(this, activity, callback, senderId, receiverId,
                content, imageIds, groupId, longitude, latitude, address)
                .execute(new Void[0]);
    }

    /**
     * commentId is a string here, unlike the int ids of the album and image methods.
     */
    public final void deleteNotepadComment(Activity activity,
            Callback<EntityWrapper> callback, String commentId) {
        new DeleteChatNotepadCommentTask(this, activity, callback, commentId)
                .execute(new Void[0]);
    }

    /**
     * Needs the sender, receiver and group ids as well as the notepad id, while cancelSupport
     * needs only the notepad id.
     */
    public final void addSupport(Activity activity,
            Callback<EntityWrapper> callback, String senderId,
            String receiverId, String groupId, String chatNotepadId) {
        new AddChatNotepadSupportTask(this, activity, callback, senderId,
                receiverId, groupId, chatNotepadId).execute(new Void[0]);
    }

    /**
     * Takes only chatNotepadId.
     */
    public final void cancelSupport(Activity activity,
            Callback<EntityWrapper> callback, String chatNotepadId) {
        new CancelChatNotepadSupportTask(this, activity, callback,
                chatNotepadId).execute(new Void[0]);
    }

    /**
     * chatNotepadId alone identifies the notepad to delete.
     */
    public final void deleteChatNotepad(Activity activity,
            Callback<EntityWrapper> callback, String chatNotepadId) {
        new DeleteChatNotepadTask(this, activity, callback, chatNotepadId)
                .execute(new Void[0]);
    }

    /**
     * Answers with NoteWrapper2, while the list call answers with NoteWrapper.
     */
    public final void getChatNotepadDetail(Activity activity,
            Callback<NoteWrapper2> callback, String chatNotepadId) {
        new GetChatNotepadDetailTask(this, activity, callback, chatNotepadId)
                .execute(new Void[0]);
    }

    /**
     * Same fields as addChatNotepad minus the sender, receiver and group ids.
     */
    public final void updateChatNotepad(Activity activity,
            Callback<EntityWrapper> callback, String chatNotepadId,
            String content, String imageIds, String longitude, String latitude,
            String address) {
        new UpdateChatNotepadTask(this, activity, callback, chatNotepadId,
                content, imageIds, longitude, latitude, address)
                .execute(new Void[0]);
    }

    /**
     * groupId is an int here although the notepad methods take a string group id; isGroupchat
     * travels alongside userId.
     */
    public final void addAlbum(Activity activity,
            Callback<ChatAblumWrapper2> callback, String userId,
            boolean isGroupchat, int groupId, String albumName) {
        new AddAlbumTask(this, activity, callback, userId, isGroupchat,
                groupId, albumName).execute(new Void[0]);
    }

    /**
     * categoryId is the album key also used by changeAlbumName, getAlbumDetail and addImage.
     */
    public final void deleteAlbum(Activity activity,
            Callback<EntityWrapper> callback, int categoryId) {
        new DeleteAlbumTask(this, activity, callback, categoryId)
                .execute(new Void[0]);
    }

    /**
     * categoryId comes before userId, matching the task constructor.
     */
    public final void changeAlbumName(Activity activity,
            Callback<EntityWrapper> callback, int categoryId, String userId) {
        new ChangeAlbumNameTask(this, activity, callback, categoryId, userId)
                .execute(new Void[0]);
    }

    /**
     * userId is an int here, unlike the string userId of addAlbum.
     */
    public final void getAlbumList(Activity activity,
            Callback<ChatAblumWrapper> callback, boolean isGroupchat,
            int userId) {
        new GetAlbumListTask(this, activity, callback, isGroupchat, userId)
                .execute(new Void[0]);
    }

    /**
     * Answers with ChatAblumWrapper2, the same type as addAlbum and addImage.
     */
    public final void getAlbumDetail(Activity activity,
            Callback<ChatAblumWrapper2> callback, int categoryId) {
        new GetAlbumDetailTask(this, activity, callback, categoryId).execute(
                new Void[0]);
    }

    /**
     * fileName, categoryId and imagePath keep their order in the task constructor.
     */
    public final void addImage(Activity activity,
            Callback<ChatAblumWrapper2> callback, String fileName,
            int categoryId, String imagePath) {
        new AddImageTask(this, activity, callback, fileName, categoryId,
                imagePath).execute(new Void[0]);
    }

    /**
     * fileId is an int and the only request argument.
     */
    public final void deleteImage(Activity activity,
            Callback<EntityWrapper> callback, int fileId) {
        new DeleteImageTask(this, activity, callback, fileId).execute(new Void[0]);
    }

    /**
     * roomCode and the two coordinate strings go to JoinF2FRoomTask; both F2F calls answer with
     * F2FGroupChatWrapper.
     */
    public final void requestFaceToFaceGroup(Activity activity,
            Callback<F2FGroupChatWrapper> callback, String roomCode,
            String longitude, String latitude) {
        new JoinF2FRoomTask(this, activity, callback, roomCode, longitude,
                latitude).execute(new Void[0]);
    }

    public final void joinF2FGroup(Activity activity,
            Callback<F2FGroupChatWrapper> callback, String selIds, int roomId) {
        // roomId moves ahead of selIds in the task constructor.
        new JoinF2FGroupTask(this, activity, callback, roomId, selIds)
                .execute(new Void[0]);
    }
}
