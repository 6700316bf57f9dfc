/*
 * Offers several ways to create something (a voice room, a reservation, a group, or a quick room
 * from a horizontal list of associated groups) and opens the chosen screen through the hosting
 * BaseActivity. Each choice dismisses the dialog, logs an event through UMTranceManager and
 * presents the matching fragment. When the view is created, the click handlers are wired, the
 * close icon is rotated, the show listener is notified and the group list is requested. The
 * response fills `list`, and setList then shows or hides the list section. The close button plays
 * the reverse rotation and dismisses only when it ends, and onDismiss forwards to the optional
 * dismiss listener.
 */
package com.sylelio.ruzuo.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.library.base.BaseActivity
import com.base.library.base.entity.InterestEntity
import com.base.library.net.ApiServiceManager
import com.base.library.util.UMTranceManager
import com.base.library.util.onRequest
import com.base.library.view.dialog.interfaces.OnDismissListener
import com.base.library.view.dialog.util.DialogHelper
import com.gyf.immersionbar.ImmersionBar
import com.sylelio.ruzuo.R
import com.sylelio.ruzuo.chat.ChatRoomReservationFragment
import com.sylelio.ruzuo.chat.CreateChatFragment
import com.sylelio.ruzuo.databinding.DialogCreateRoomBinding
import com.sylelio.ruzuo.group.CreateGroupFragment
import com.sylelio.ruzuo.home.adapter.CreateRoomAdapter

class CreateRoomFragmentDialog : DialogFragment() {
    protected var mWindow: Window? = null
    protected var mActivity: BaseActivity<*, *>? = null
    protected var mRootView: View? = null
    private var binding: DialogCreateRoomBinding? = null
    private var onShowListener: DialogHelper.PreviewOnShowListener? = null
    private var onDismissListener: OnDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a BaseActivity this stays null, so every option click only dismisses
        // the dialog without presenting anything.
        mActivity = context as? BaseActivity<*, *>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onStart() {
        super.onStart()
        mWindow = dialog?.window
        mWindow?.setWindowAnimations(R.style.RoomAnimStyle)
        // With cancelling turned off, back presses and outside taps do nothing, so within this
        // dialog the exits are the option buttons, the list items and the close button.
        isCancelable = false  //取消点击返回//点击外部是否可以取消
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.dialog_create_room, container, false)
        // The binding wraps the view just inflated, so the `!!` cannot fail here.
        binding = DialogCreateRoomBinding.bind(mRootView!!)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init()
        binding?.apply {
            dialogTypeVoiceCl.setOnClickListener {
                try {
                    // Any exception from dismissing is swallowed so that the event log and the
                    // present call below still run.
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
                UMTranceManager.getInstance().getMobAgent("create_room")
                mActivity?.present(CreateChatFragment.newInstance(1))

            }
            dialogTypeSubscribeCl.setOnClickListener {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
                UMTranceManager.getInstance().getMobAgent("create_order")
                mActivity?.present(ChatRoomReservationFragment.newInstance(""))

            }
            dialogTypeGroupCl.setOnClickListener {
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
                UMTranceManager.getInstance().getMobAgent("create_group")
                mActivity?.present(CreateGroupFragment.newInstance(""))

            }
            dialogTypeCloefl.setOnClickListener {
                dismiss2()
            }
            // The tapped item is looked up by position in the adapter and passed as the third
            // argument to CreateChatFragment.newInstance, with the same mode 1 as the voice
            // option.
            roomAdapter.setOnItemClickListener { adapter, view, position ->
                try {
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
                UMTranceManager.getInstance().getMobAgent("create_fast_group")
                mActivity?.present(CreateChatFragment.newInstance(1,null,roomAdapter.getItem(position)))
            }
            // The list section stays hidden until the group request returns, and setList reveals
            // it only when there is at least one entry.
            listGroup?.visibility = View.GONE
            recyclerView.setLayoutManager(LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false))
            recyclerView.setAdapter(roomAdapter)
            // The opening rotation goes from 0 to -45 degrees over 500 ms, and dismiss2 reverses
            // it from -45 to 0 over 200 ms.
            dialogTypeCloeiv.let {
                objectrotationAnim(it)
            }
        }
        // The show listener fires after the handlers are wired but before the group list has
        // loaded.
        onShowListener?.onShow(dialog)
        loadList()
    }

    private fun loadList() {
        onRequest(ApiServiceManager.mimeClient.getAssociatedGroupList(),
            {
                // The list is cleared on every response, so a reload replaces entries instead of
                // appending them. A null response or a null or empty full_list leaves it empty,
                // which hides the section. The error callback does nothing, so on failure the
                // section stays hidden.
                list.clear()
                if (it?.full_list?.isNotEmpty() == true) {
                    list.addAll(it.full_list!!)
                }
                setList()
            },
            {

            })
    }

    private fun setList(){
        if (list.size > 0) {
            binding?.listGroup?.visibility = View.VISIBLE
            // The adapter receives this fragment's own `list` instance.
            roomAdapter?.setNewInstance(list)
        } else {
            binding?.listGroup?.visibility = View.GONE
        }
    }

    /**
     * Shared by loadList, which fills it, and setList, which hands it to the adapter.
     */
    val list: ArrayList<InterestEntity> = arrayListOf()

    val roomAdapter: CreateRoomAdapter by lazy {
        CreateRoomAdapter()
    }

    fun objectrotationAnim(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -45f)
        animator.duration = 500
        animator.start()
    }

    fun objectrotationAnimCloe(view: View?): ObjectAnimator {
        // The animator is returned already started so that dismiss2 can attach an end listener to
        // it.
        val objectAnimator = ObjectAnimator.ofFloat(view, "rotation", -45f, 0f)
        objectAnimator.duration = 200
        objectAnimator.start()
        return objectAnimator
    }

    /**
     * Dismissal waits for the close icon to rotate back, and any exception thrown by dismiss is
     * swallowed.
     */
    fun dismiss2() {
        objectrotationAnimCloe(binding?.dialogTypeCloeiv)
            .addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    try {
                        dismiss()
                    } catch (e: Exception) {

                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }

    /**
     * The only work done on dismissal is calling the listener, and only when one has been set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss()
        }
    }

    fun setOnShowListener(onShowListener: DialogHelper.PreviewOnShowListener) {
        this.onShowListener = onShowListener
    }

    /**
     * The parameter is nullable, so passing null clears a listener set earlier.
     */
    fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }
}
