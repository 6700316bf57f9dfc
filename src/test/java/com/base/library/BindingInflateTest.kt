/*
 * Inflates a chosen set of view bindings from the base library, the login module and the app
 * module under Robolectric, and names the binding that fails. sets maps each package name to
 * lambdas that each inflate one binding from a shared LayoutInflater. The single test walks all of
 * them in map order. Any exception thrown by an inflate is rethrown as an AssertionError labelled
 * with the package and the binding's index, and every binding's root must be non-null.
 */
package com.base.library

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.base.library.databinding.DialogTipBinding
import com.base.library.databinding.ItemAccountSetBinding
import com.base.library.databinding.LayoutErrorNetBinding
import com.base.library.databinding.PopupMenuBinding
import com.base.library.databinding.ShareStartImgBinding
import com.base.library.databinding.ViewLoadingBinding
import com.base.library.databinding.ViewRoomBinding
import com.base.library.databinding.ViewVoteBinding
import com.cydalor.login.databinding.FragmentLabelselfBinding
import com.cydalor.login.databinding.FragmentLoginBinding
import com.cydalor.login.databinding.FragmentRealnameBinding
import com.cydalor.login.databinding.FragmentTelinputBinding
import com.cydalor.login.databinding.FragmentUserInitBinding
import com.cydalor.login.databinding.ItemRecommendgroupBinding
import com.cydalor.login.databinding.LoginContactsFriend2FragmentBinding
import com.cydalor.login.databinding.LoginInviteCodeFragmentBinding
import com.sylelio.ruzuo.databinding.DialogRoomInfoLayoutBinding
import com.sylelio.ruzuo.databinding.FragmentChatroomBinding
import com.sylelio.ruzuo.databinding.FragmentGroupDetailsLayoutBinding
import com.sylelio.ruzuo.databinding.FragmentMainBinding
import com.sylelio.ruzuo.databinding.FragmentMainHomeLayoutBinding
import com.sylelio.ruzuo.databinding.ItemHomelistBeginBinding
import com.sylelio.ruzuo.databinding.MainMineLegalizeFragmentLayoutBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Inflates a representative set of each package's bindings: a binding only inflates when every id
 * it binds is in its layout with the view type it expects.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /**
     * Keys serve only as labels in failure messages. Each lambda takes the inflater, so all
     * bindings share one themed context. A binding's position in its list is the index a failure
     * reports, counting from 0.
     */
    private val sets: Map<String, List<(LayoutInflater) -> ViewBinding>> = mapOf(
        "com.base.library" to listOf(
            { DialogTipBinding.inflate(it) },
            { PopupMenuBinding.inflate(it) },
            { ViewRoomBinding.inflate(it) },
            { ShareStartImgBinding.inflate(it) },
            { ItemAccountSetBinding.inflate(it) },
            { ViewLoadingBinding.inflate(it) },
            { ViewVoteBinding.inflate(it) },
            { DataBindingUtil.inflate<LayoutErrorNetBinding>(it, R.layout.layout_error_net, null, false) },
        ),
        "com.cydalor.login" to listOf(
            { FragmentLoginBinding.inflate(it) },
            { FragmentTelinputBinding.inflate(it) },
            { FragmentUserInitBinding.inflate(it) },
            { FragmentLabelselfBinding.inflate(it) },
            { LoginContactsFriend2FragmentBinding.inflate(it) },
            { FragmentRealnameBinding.inflate(it) },
            { LoginInviteCodeFragmentBinding.inflate(it) },
            { ItemRecommendgroupBinding.inflate(it) },
        ),
        "com.sylelio.ruzuo" to listOf(
            { FragmentMainBinding.inflate(it) },
            { FragmentMainHomeLayoutBinding.inflate(it) },
            { ItemHomelistBeginBinding.inflate(it) },
            { DialogRoomInfoLayoutBinding.inflate(it) },
            { FragmentChatroomBinding.inflate(it) },
            { FragmentGroupDetailsLayoutBinding.inflate(it) },
            { MainMineLegalizeFragmentLayoutBinding.inflate(it) },
        ),
    )

    @Test
    fun everyPackagesBindingsInflate() {
        // The inflater's context wraps the application in R.style.AppTheme, so views in these
        // layouts that read theme attributes resolve them under that theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Example: a failing FragmentUserInitBinding is reported as "com.cydalor.login binding
        // #2", because forEachIndexed counts from 0 within its package's list.
        for ((pkg, inflates) in sets) inflates.forEachIndexed { i, inflate ->
            val binding = try {
                inflate(inflater)
            } catch (e: Exception) {
                // The caught exception is kept as the cause, so the inflate's own error stays in
                // the report.
                throw AssertionError("$pkg binding #$i", e)
            }
            assertNotNull(binding.root)
        }
    }
}
