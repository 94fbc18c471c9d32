/*
 * Function object that builds a new AnchorLiveChatFragment on each invocation rather than reusing
 * one.
 */
package com.prinorix.bola.module_matches.view.activity

import com.prinorix.bola.module_matches.view.fragment.live.AnchorLiveChatFragment

class ChatFragmentFactory: () -> AnchorLiveChatFragment{
    override fun invoke(): AnchorLiveChatFragment {
        return AnchorLiveChatFragment()
    }
}
