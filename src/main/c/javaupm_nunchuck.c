#include <jni.h>
#include <errno.h>
#include <fcntl.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/ioctl.h>
#include <linux/i2c-dev.h>

typedef struct {
  int fd;
  jint stickX, stickY, accelX, accelY, accelZ;
  jboolean buttonC, buttonZ;
} nunchuck;

static void fail(JNIEnv *env, const char *msg) {
  (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), msg);
}

JNIEXPORT jstring JNICALL Java_garlerel_javaupm_1nunchuckJNI_getVersion(JNIEnv *env, jclass c) {
  return (*env)->NewStringUTF(env, VERSION);
}

JNIEXPORT jlong JNICALL Java_garlerel_javaupm_1nunchuckJNI_new_1NUNCHUCK(JNIEnv *env, jclass c, jint bus) {
  // This start leaves the reports unencrypted.
  static const unsigned char start1[] = {0xF0, 0x55}, start2[] = {0xFB, 0x00};
  char dev[32], msg[128];
  nunchuck *n = calloc(1, sizeof *n);
  snprintf(dev, sizeof dev, "/dev/i2c-%d", bus);
  if ((n->fd = open(dev, O_RDWR)) < 0 || ioctl(n->fd, I2C_SLAVE, 0x52) < 0
      || write(n->fd, start1, 2) != 2 || write(n->fd, start2, 2) != 2) {
    snprintf(msg, sizeof msg, "%s: %s", dev, strerror(errno));
    if (n->fd >= 0) close(n->fd);
    free(n);
    fail(env, msg);
    return 0;
  }
  return (jlong)n;
}

JNIEXPORT void JNICALL Java_garlerel_javaupm_1nunchuckJNI_delete_1NUNCHUCK(JNIEnv *env, jclass c, jlong p) {
  nunchuck *n = (nunchuck *)p;
  close(n->fd);
  free(n);
}

JNIEXPORT void JNICALL Java_garlerel_javaupm_1nunchuckJNI_NUNCHUCK_1update(JNIEnv *env, jclass c, jlong p, jobject o) {
  nunchuck *n = (nunchuck *)p;
  unsigned char b[6] = {0};
  if (write(n->fd, b, 1) == 1) {
    // The controller needs a moment to fetch its report.
    usleep(1000);
    if (read(n->fd, b, 6) == 6) {
      n->stickX = b[0];
      n->stickY = b[1];
      // Byte 5 holds the accelerometer's low bits and the buttons, low when pressed.
      n->accelX = b[2] << 2 | (b[5] >> 2 & 3);
      n->accelY = b[3] << 2 | (b[5] >> 4 & 3);
      n->accelZ = b[4] << 2 | (b[5] >> 6 & 3);
      n->buttonZ = !(b[5] & 1);
      n->buttonC = !(b[5] & 2);
      return;
    }
  }
  fail(env, "nunchuck read failed");
}

#define FIELD(name, type) \
  JNIEXPORT void JNICALL Java_garlerel_javaupm_1nunchuckJNI_NUNCHUCK_1##name##_1set(JNIEnv *env, jclass c, jlong p, jobject o, type v) { \
    ((nunchuck *)p)->name = v; \
  } \
  JNIEXPORT type JNICALL Java_garlerel_javaupm_1nunchuckJNI_NUNCHUCK_1##name##_1get(JNIEnv *env, jclass c, jlong p, jobject o) { \
    return ((nunchuck *)p)->name; \
  }

FIELD(stickX, jint)
FIELD(stickY, jint)
FIELD(accelX, jint)
FIELD(accelY, jint)
FIELD(accelZ, jint)
FIELD(buttonC, jboolean)
FIELD(buttonZ, jboolean)
