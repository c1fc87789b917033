/*
 * Carries no fields; listeners match on the class alone.
 */
package com.solneto.screencapture.event

class RecordResumeEvent
