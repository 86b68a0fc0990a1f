package com.example.myapplication.main.bean

/**
 * The detail reply: intro HTML, the questions, and whether to show an interstitial at start/end (1).
 */
class MainBean {
    var id: String? = null
    var detail: String? = null
    var startShow: Int = 0
    var endShow: Int = 0
    var list: List<MainItem>? = null
}
