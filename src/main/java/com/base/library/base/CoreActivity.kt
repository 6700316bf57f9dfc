/*
 * Hosts one NavigationFragment chosen at runtime. A companion newInstance call writes the
 * fragment's class name and a bundle into the Intent. onCreate reads the name back, builds that
 * class by reflection, hands it the extras and presents it as the root with no animation. A
 * missing or empty name finishes the activity at once.
 */
package com.base.library.base

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.base.library.R
import com.base.library.navigation.NavigationFragment
import com.base.library.navigation.PresentAnimation

class CoreActivity : BaseActivity<EmptyVM, ViewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun registerDefUIChange() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key must match the one both newInstance overloads write.
        val className = intent.getStringExtra("className")
        if (className.isNullOrEmpty()) {
            finish()
        } else {
            // Needs a no-argument constructor and a NavigationFragment subtype; otherwise this
            // line throws.
            val startFragment = Class.forName(className).newInstance() as NavigationFragment
            if (startFragment != null) {
                // All Intent extras, including the className entry, become the fragment's
                // arguments.
                startFragment.arguments = intent.extras
                startFragment.animation = PresentAnimation.None
                setActivityRootFragment(startFragment.sceneId, R.id.shuo_main_content)
                present(startFragment)
            } else {
                finish()
            }
        }
    }

    companion object {
        fun newInstance(context: Context, className: Class<*>, bundle: Bundle) {
            val intent = Intent(context, CoreActivity::class.java)
            intent.putExtra("className", className.name)
            // The bundle is added after className, so a bundle key "className" replaces it.
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun newInstance(context: Context, className: String, bundle: Bundle) {
            val intent = Intent(context, CoreActivity::class.java)
            intent.putExtra("className", className)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
