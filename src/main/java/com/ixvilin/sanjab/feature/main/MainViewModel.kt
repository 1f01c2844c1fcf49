/*
 * Holds the Room database passed to its constructor as a public property and adds nothing else.
 */
package com.ixvilin.sanjab.feature.main

import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.database.RoomAppDatabase

class MainViewModel(val appDatabase: RoomAppDatabase) : BaseViewModel()
