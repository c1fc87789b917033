// Stand-in for Matisse's thumbnail loader type (com.zhihu.matisse.engine). The system picker that
// the stand-in Matisse opens draws its own thumbnails, so no member is called.
package com.zhihu.matisse.engine

interface ImageEngine
