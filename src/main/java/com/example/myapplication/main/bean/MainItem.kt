package com.example.myapplication.main.bean

/**
 * Selectable item with name, id, value and nested child items.
 */
class MainItem {

    var check:Boolean = false

    var name: String? = null
    var qid: String? = null
    var value: String? = null

    var list: List<MainItem>? = null

    var lists: String? = null
}
