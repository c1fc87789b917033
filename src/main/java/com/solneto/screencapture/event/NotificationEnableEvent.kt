/*
 * Data class with one flag, so events with equal flags compare equal.
 */
package com.solneto.screencapture.event

data class NotificationEnableEvent(val enabled: Boolean)
