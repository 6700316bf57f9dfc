/*
 * Fetches home-screen data (rooms, banners, contacts, search results, messages, tasks and interest
 * lists) and hands each result to the UI through MutableLiveData fields or LiveEventBus events.
 * Most request methods build an anonymous HttpDefaultResult, subscribe it to an Rx call from
 * ApiServiceManager composed with RxUtil.schedule(), and add the resulting Disposable to `list`.
 * Each LiveData-backed outcome is posted as a LiveData wrapper: the payload on success, or null
 * with a code and message on failure, where -2 marks a missing ResultError. wantlist and
 * getRecommendContacts share contactsLiveData, so an observer sees whichever of the two posted
 * last. notice, checkUpdate and messageRead report through the event bus or toasts, and checkRoom
 * reports through caller-supplied callbacks.
 */
package com.sylelio.ruzuo.home

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.library.BaseApplication
import com.base.library.base.BaseViewModel
import com.base.library.base.LiveData
import com.base.library.base.entity.AppUpdateEntity
import com.base.library.base.entity.BaseListEntity
import com.base.library.base.entity.HomeRoomEntity
import com.base.library.base.entity.InterestEntityResp
import com.base.library.base.entity.MessageEntity
import com.base.library.base.entity.NoticeEntity
import com.base.library.base.entity.SearchEntity
import com.base.library.base.entity.SockRommInf
import com.base.library.base.entity.TaskEntity
import com.base.library.base.entity.UserEntity
import com.base.library.net.ApiServiceManager
import com.base.library.net.HttpDefaultResult
import com.base.library.net.postSetValue
import com.base.library.util.CacheDataManager
import com.base.library.util.ChannelUtil
import com.base.library.util.RxUtil
import com.base.library.util.onRequest
import com.base.library.util.toast
import com.base.library.vm.ResultError
import com.sylelio.ruzuo.BuildConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

class MainHomeViewModel : BaseViewModel() {
    /**
     * Receives the banner response, and also a LiveData(null, -1, ...) when the response or its
     * data list is null or empty, so observers must check for null data and not assume a non-empty
     * list.
     */
    val bannerListData = MutableLiveData<LiveData<MessageEntity>>()
    /**
     * Filled by roomList only; each call replaces the previous value, so a page request does not
     * append to earlier pages here.
     */
    val roomLiveData = MutableLiveData<LiveData<BaseListEntity<HomeRoomEntity>>>()
    /**
     * Written by both wantlist and getRecommendContacts, so callers must not run both at once if
     * the observer needs to tell the sources apart.
     */
    val contactsLiveData = MutableLiveData<LiveData<BaseListEntity<UserEntity>>>()
    val searchLiveData = MutableLiveData<LiveData<SearchEntity>>()
    /**
     * On success this holds the list position passed to roomWant, not server data, so the UI can
     * update that row.
     */
    val wantLiveData = MutableLiveData<LiveData<Int>>()
    /**
     * Declared var, so reassigning it would detach observers already registered on the old
     * instance.
     */
    var taskEntity = MutableLiveData<LiveData<TaskEntity>>()
    val interestListLiveData = MutableLiveData<LiveData<InterestEntityResp>>()
    /**
     * Unlike the other fields, message() writes this with postValue directly for every outcome,
     * including errors.
     */
    val messageListLiveData = MutableLiveData<LiveData<MessageEntity>>()


    /**
     * Loads one page of users for room_id. An empty room_id is sent as is, and the result lands in
     * the shared contactsLiveData.
     */
    fun wantlist(page: Int, room_id: String = "") {
        val o = object : HttpDefaultResult<BaseListEntity<UserEntity>>() {
            override fun onSuccess(t: BaseListEntity<UserEntity>?) {
                postSetValue(contactsLiveData, LiveData(t))
            }

            // The base handler runs first, then the failure is mirrored into the LiveData so
            // observers stop waiting.
            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                postSetValue(contactsLiveData, LiveData(null, code, msg))
            }

            // Handles a server-side error result. When no ResultError is provided, code -2 with a
            // fixed message is posted so the observer still receives a terminal value.
            override fun filterCode(error: ResultError?) {
                error?.let {
                    postSetValue(
                        contactsLiveData, LiveData(null, it.code, it.msg)
                    )
                } ?: postSetValue(
                    contactsLiveData, LiveData(null, -2, "unknown error")
                )

            }

            // Keeps the subscription in `list`, the same holder every request in this class uses
            // for its Disposable.
            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }
        ApiServiceManager.getHomeClient().wantlist(page, room_id).compose(RxUtil.schedule())
            .subscribe(o)
    }

    /**
     * roomlist
     */
    fun roomList(type: Int, id: String, room_id: String = "", page: Int = 1, pageSize: Int = 20, target_id: String  = "", group_id: String = "") {


        // Same callback shape as wantlist, targeting roomLiveData.
        val o = object : HttpDefaultResult<BaseListEntity<HomeRoomEntity>>() {
            override fun onSuccess(t: BaseListEntity<HomeRoomEntity>?) {
                postSetValue(roomLiveData, LiveData(t))
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)

                postSetValue(roomLiveData, LiveData(null, code, msg))

            }

            override fun filterCode(error: ResultError?) {
                error?.let {
                    postSetValue(
                        roomLiveData, LiveData(null, it.code, it.msg)
                    )
                } ?: postSetValue(
                    roomLiveData, LiveData(null, -2, "unknown error")
                )
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }
        }

        // The client receives room_id before id, and pageSize converted to a String. For example,
        // roomList(1, "a", "b") sends type 1, then "b", then "a", page 1 and "20".
        ApiServiceManager.getHomeClient().roomList(type, room_id, id, page, pageSize.toString(), target_id, group_id)
            .compose(RxUtil.schedule()).subscribe(o)
    }

    fun bannerList() {
        // Uses the onRequest helper rather than an HttpDefaultResult object, so the success lambda
        // itself decides what counts as a usable response.
        onRequest(ApiServiceManager.getHomeClient().bannerList(), success = {
            if (it != null && it.data?.isNotEmpty() == true) {

                postSetValue(bannerListData, LiveData(it))
            } else {

                // An empty banner list is treated as a failure with code -1, so the same error
                // path covers both a bad request and no banners.
                postSetValue(bannerListData, LiveData(null, -1, "请求失败"))
            }
        }, error = {
            postSetValue(bannerListData, LiveData(null, it.code, it.msg))
        })
    }

    /**
     * Likes or unlikes a room, with act passed through to the server. position only travels back
     * through wantLiveData so the caller can find the affected item.
     */
    fun roomWant(position: Int, act: Int, room_id: String) {
        val o = object : HttpDefaultResult<Any>() {
            override fun onSuccess(t: Any?) {
                // The server payload is ignored; only the position is posted.
                postSetValue(wantLiveData, LiveData(position))
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)

                postSetValue(wantLiveData, LiveData(null, code, msg))

            }

            override fun filterCode(error: ResultError?) {
                error?.let {
                    postSetValue(
                        wantLiveData, LiveData(null, it.code, it.msg)
                    )
                } ?: postSetValue(
                    wantLiveData, LiveData(null, -2, "unknown error")
                )

            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }

        ApiServiceManager.getHomeClient().roomWant(room_id, act).compose(RxUtil.schedule())
            .subscribe(o)
    }


    /**
     * 获取推荐联系人列表
     */
    fun getRecommendContacts(
        contacts: String, page: Int = 1, pageSize: Int = 20
    ) {
        // Checks READ_CONTACTS at request time. A granted permission sends 1 and anything else
        // sends 2, so the value can change between calls if the user toggles the permission.
        val permission =
            if (ContextCompat.checkSelfPermission(
                    BaseApplication.mApplication, Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                1
            } else {
                2
            }
        val o = object : HttpDefaultResult<BaseListEntity<UserEntity>>() {
            override fun onSuccess(t: BaseListEntity<UserEntity>?) {

                postSetValue(contactsLiveData, LiveData(t))
                // The cache write runs in viewModelScope, so it is cancelled with the ViewModel
                // and happens after the LiveData post has been queued.
                viewModelScope.launch {
                    // Only the first page is cached. For example, a response for page 2 updates
                    // contactsLiveData but leaves the cache unchanged.
                    if (page == 1) {
                        // This local list shadows the `list` used for Disposables, but only inside
                        // this block.
                        val list = t?.data
                        CacheDataManager.setExploreFragmentCache(list)
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)

                postSetValue(contactsLiveData, LiveData(null, code, msg))

            }

            override fun filterCode(error: ResultError?) {
                error?.let {
                    postSetValue(
                        contactsLiveData, LiveData(null, it.code, it.msg)
                    )
                } ?: postSetValue(
                    contactsLiveData, LiveData(null, -2, "unknown error")
                )
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }
        }
        // Goes through the login client rather than the home client, passing the constant 1 before
        // the permission value.
        ApiServiceManager.getLoginClient()
            .getRecommendContacts(contacts, page, pageSize, 1, permission)
            .compose(RxUtil.schedule()).subscribe(o)
    }

    /**
     * 搜索
     */
    fun search(search: String, type: String, page: Int = 1, pageSize: Int = 20) {
        // Runs a search of the given type; each result replaces the last one in searchLiveData, so
        // pages are not merged here.
        val o = object : HttpDefaultResult<SearchEntity>() {
            override fun onSuccess(t: SearchEntity?) {

                // Success is posted with postValue directly, while the error paths use
                // postSetValue.
                searchLiveData.postValue(LiveData(t))
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)

                postSetValue(searchLiveData, LiveData(null, code, msg))

            }

            override fun filterCode(error: ResultError?) {

                error?.let {
                    postSetValue(
                        searchLiveData, LiveData(null, it.code, it.msg)
                    )
                } ?: postSetValue(
                    searchLiveData, LiveData(null, -2, "unknown error")
                )

            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }
        ApiServiceManager.getHomeClient().search(search, type, page, pageSize)
            .compose(RxUtil.schedule()).subscribe(o)
    }

    /**
     * parent_type defaults to 5 and is sent unchanged with the page number.
     */
    fun message(page: Int = 1, parent_type: Int = 5) {
        val o = object : HttpDefaultResult<MessageEntity>() {
            override fun onSuccess(t: MessageEntity?) {
                messageListLiveData.postValue(LiveData(t))
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)

                messageListLiveData.postValue(LiveData(null, code, msg))
            }

            override fun filterCode(error: ResultError?) {
                error?.let {
                    messageListLiveData.postValue(
                        LiveData(null, it.code, it.msg)
                    )
                } ?: messageListLiveData.postValue(
                    LiveData(null, -2, "unknown error")
                )
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }
        ApiServiceManager.getHomeClient().message(page, parent_type)
            .compose(RxUtil.schedule()).subscribe(o)
    }

    /**
     * Marks messages as read on the server; failures only show a toast and post nothing to any
     * LiveData.
     */
    fun messageRead() {
        val o = object : HttpDefaultResult<Any>() {
            override fun onSuccess(t: Any?) {
                // Refreshes the notice counts only after the read call succeeds, so listeners of
                // EVENT_MESSAGE see the updated state.
                notice()
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                toast(msg)
            }

            override fun filterCode(error: ResultError?) {
                error?.let {
                    // A null ResultError still produces a toast with a fixed text.
                    toast(it.msg)
                }?: toast("unknown error")
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }
        ApiServiceManager.getHomeClient().messageRead()
            .compose(RxUtil.schedule()).subscribe(o)
    }

    /**
     * Fetches notice counts and broadcasts them on the event bus instead of a LiveData field, so
     * any screen subscribed to these keys receives them.
     */
    fun notice() {
        val o = object : HttpDefaultResult<NoticeEntity>() {
            override fun onSuccess(t: NoticeEntity?) {
                // The TCP event is sent only when data is non-empty and its first entry has type
                // 1. It carries message type (a) 110 and that entry's type and num.
                if (!t?.data.isNullOrEmpty() && t?.data?.get(0)?.type == 1) {
                    LiveEventBus.get<Any>("EVENT_MESSAGE_TCP").post(
                        SockRommInf(a = 110,type = t?.data?.get(0)?.type!!,num = t?.data?.get(0)?.num!!)
                    )
                }
                // Posted for every successful response, including a null or empty one, so
                // subscribers must handle a null NoticeEntity.
                LiveEventBus.get<Any>("EVENT_MESSAGE").post(t)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
            }

            // Server-side error codes are ignored for notices
            override fun filterCode(error: ResultError?) {
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }
        ApiServiceManager.getHomeClient().notice()
            .compose(RxUtil.schedule()).subscribe(o)
    }

    /**
     * Sends the channel from ChannelUtil with the version name; a successful result is broadcast
     * on EVENT_UPDATE, and failures are reported only to the base handler.
     */
    fun checkUpdate() {
        val o = object : HttpDefaultResult<AppUpdateEntity>() {
            override fun onSuccess(t: AppUpdateEntity?) {
                // Subscribers receive the raw AppUpdateEntity, which may be null.
                LiveEventBus.get<Any>("EVENT_UPDATE").post(t)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
            }

            // Server-side error codes are ignored for the update check
            override fun filterCode(error: ResultError?) {
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }
        // The version sent with the channel is the app's own version name.
        ApiServiceManager.getHomeClient().checkUpdate(ChannelUtil.getUmengChannel(), BuildConfig.VERSION_NAME)
            .compose(RxUtil.schedule()).subscribe(o)
    }

    /**
     * Loads the current task and reports it only when it points at a real room.
     */
    fun getTask() {
        val o = object : HttpDefaultResult<TaskEntity>() {
            override fun onSuccess(t: TaskEntity?) {
                // A missing room or room_id counts as 0. For example, room_id 12 posts the task,
                // while a null room posts LiveData(null, -1, "").
                val id = t?.room?.room_id ?: 0
                if (id > 0) {
                    taskEntity.postValue(LiveData( t))
                } else {
                    postSetValue(taskEntity, LiveData(null, -1, ""))
                }
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)

                postSetValue(taskEntity, LiveData(null, code, msg))

            }

            override fun filterCode(error: ResultError?) {
                error?.let {
                    postSetValue(
                        taskEntity, LiveData(null, it.code, it.msg)
                    )
                } ?: postSetValue(
                    taskEntity, LiveData(null, -2, "unknown error")
                )
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }
        }
        // Uses the general client, unlike the home-client calls around it.
        ApiServiceManager.getClient().task()
            .compose(RxUtil.schedule()).subscribe(o)
    }

    /**
     * Reports through the two callbacks instead of LiveData; both default to doing nothing, so a
     * caller that omits them gets no feedback.
     */
    fun checkRoom(success: ((HomeRoomEntity)->Unit) = {}, error: ((Int,String) -> Unit) = {i,s->}) {

        val o = object : HttpDefaultResult<HomeRoomEntity>() {
            override fun onSuccess(t: HomeRoomEntity?) {
                success.invoke(t!!)
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                // A null message is replaced with a fixed text so the callback always receives a
                // String.
                error.invoke(code, msg ?: "unknown error")
            }

            // Server error codes go to the same error callback, with -2 when no ResultError is
            // given.
            override fun filterCode(resultError: ResultError?) {
                resultError?.let {
                    error.invoke(it.code, it.msg)
                }?: error.invoke(-2, "unknown error")
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }
        ApiServiceManager.getHomeClient().checkRoom()
            .compose(RxUtil.schedule()).subscribe(o)

    }
    /**
     * 获取推荐列表
     */
    fun getInterestList() {
        // Same callback shape as the other LiveData requests, posting to interestListLiveData.
        val o = object : HttpDefaultResult<InterestEntityResp>() {
            override fun onSuccess(t: InterestEntityResp?) {
                postSetValue(interestListLiveData, LiveData(t))
                viewModelScope.launch {
                    // Stores the interest response in the explore cache, passing null for the
                    // contacts list that getRecommendContacts writes on page 1.
                    CacheDataManager.setExploreFragmentCache(null,t)
                }
            }

            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                postSetValue(interestListLiveData, LiveData(null, code, msg))
            }

            override fun filterCode(error: ResultError?) {
                error?.let {
                    postSetValue(
                        interestListLiveData, LiveData(null, it.code, it.msg)
                    )
                } ?: postSetValue(
                    interestListLiveData,
                    LiveData(null, -2, "unknown error")
                )
            }

            override fun disposable(d: Disposable?) {
                d?.let {
                    list.add(d)
                }
            }

        }

        // Uses the client returned by getMimeClient rather than the home client used by most other
        // requests.
        ApiServiceManager.getMimeClient().getrecommendList().compose(RxUtil.schedule())
            .subscribe(o)

    }

}
