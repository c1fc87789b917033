/*
 * Carries no data; only its class identifies the message.
 */
package com.solneto.screencapture.event

class RecordPauseEvent
