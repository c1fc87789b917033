/*
 * An empty marker class; instances differ only by identity.
 */
package com.solneto.screencapture.event

class RecordStartEvent
