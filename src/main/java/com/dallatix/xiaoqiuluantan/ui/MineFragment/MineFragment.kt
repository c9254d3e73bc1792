/*
 * Builds a settings-style page. initView copies the view model's text into the cache label and
 * makes each row open an activity, hands one row to QlhcClickListener, and keeps a switch in step
 * with the VTBEventMgr personal-type setting. onResume logs a tab-view event each time the page is
 * shown.
 */
package com.dallatix.xiaoqiuluantan.ui.MineFragment

import android.content.Intent
import androidx.fragment.app.viewModels
import com.ll.l_lib.base.BaseFragment
import com.dallatix.xiaoqiuluantan.base.App
import com.dallatix.xiaoqiuluantan.databinding.FragmentMineBinding
import com.viterbi.basecore.EventStatConstant
import com.viterbi.basecore.VTBEventMgr
import com.viterbi.common.baseUi.AboutActivity
import com.viterbi.common.baseUi.FeedbackActivity
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity

class MineFragment : BaseFragment<FragmentMineBinding>() {
    val model: MineViewModel by viewModels()

    override fun initView() {
        // The observer uses this fragment as its lifecycle owner, so the label is only updated
        // while the fragment is started.
        model.text.observe(this) { s: String? -> binding!!.cache.text = s }
        binding!!.shoucang.setOnClickListener {
            Intent(
                context,
                PortfolioActivity::class.java
            ).apply {
                startActivity(this)
            }
        }

        // Unlike the other rows, this row's handler is a separate class that gets the binding and
        // this fragment.
        binding!!.qlhc.setOnClickListener(QlhcClickListener(binding!!, this))

        binding!!.yjfk.setOnClickListener {
            val intent = Intent(context, FeedbackActivity::class.java)
            startActivity(intent)
        }
        binding!!.yszc.setOnClickListener {
            val intent = Intent(context, UserPrivacyOrAgreementActivity::class.java)
            // The privacy page also gets the channel type and app privacy extras, which the
            // agreement launch below does not send.
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name)
            intent.putExtra("replayCompanyName", "Example Tech Co.")
            intent.putExtra("replayAppName", "Shida弹琴")
            intent.putExtra("channelType", App.viterbi_app_channel)
            intent.putExtra("app_privacy", App.APP_PRIVACY)
            startActivity(intent)
        }
        binding!!.aboutus.setOnClickListener {
            val intent = Intent(context, AboutActivity::class.java)
            startActivity(intent)
        }
        binding!!.agreement.setOnClickListener {
            val intent = Intent(context, UserPrivacyOrAgreementActivity::class.java)
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name)
            intent.putExtra("replayCompanyName", "Example Tech Co.")
            intent.putExtra("replayAppName", "Shida弹琴")
            startActivity(intent)
        }

        // Personalized-content switch mirrors and updates the stored preference
        val state = VTBEventMgr.getInstance().statEventPersonalType(activity)
        // The stored state is applied before the listener is attached, so setting it here does not
        // write the preference back.
        binding!!.stGxh.isChecked = state
        binding!!.stGxh.setOnCheckedChangeListener { _, isChecked ->
            VTBEventMgr.getInstance()
                .statEventPersonalType(activity, isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, coming back from any activity opened above logs the
        // tab again.
        VTBEventMgr.getInstance()
            .statEventTab(activity, EventStatConstant.PAGE_TAB4)
    }
}
