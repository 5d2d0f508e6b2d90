/* Stand-in for a nunchuck controller and its I2C bus, loaded with LD_PRELOAD: /dev/i2c-N is the file
   $I2C_STUB_DIR/i2c-N of the controller's reports, silent at its end; it takes every ioctl and write. */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <fcntl.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

static char bus[4096];

static int marked(int fd) {
  return fd >= 0 && fd < (int)sizeof bus && bus[fd];
}

int open(const char *path, int flags, ...) {
  static int (*real)(const char *, int, ...);
  char file[4096];
  mode_t mode = 0;
  int fd;
  if (!real) real = dlsym(RTLD_NEXT, "open");
  if (strncmp(path, "/dev/i2c-", 9)) {
    if (flags & O_CREAT) {
      va_list ap;
      va_start(ap, flags);
      mode = va_arg(ap, mode_t);
      va_end(ap);
    }
    return real(path, flags, mode);
  }
  snprintf(file, sizeof file, "%s/i2c-%s", getenv("I2C_STUB_DIR"), path + 9);
  if ((fd = real(file, O_RDONLY)) >= 0 && fd < (int)sizeof bus) bus[fd] = 1;
  return fd;
}

int ioctl(int fd, unsigned long request, ...) {
  static int (*real)(int, unsigned long, ...);
  va_list ap;
  void *arg;
  if (marked(fd)) return 0;
  if (!real) real = dlsym(RTLD_NEXT, "ioctl");
  va_start(ap, request);
  arg = va_arg(ap, void *);
  va_end(ap);
  return real(fd, request, arg);
}

ssize_t write(int fd, const void *buf, size_t count) {
  static ssize_t (*real)(int, const void *, size_t);
  if (marked(fd)) return count;
  if (!real) real = dlsym(RTLD_NEXT, "write");
  return real(fd, buf, count);
}

int close(int fd) {
  static int (*real)(int);
  if (!real) real = dlsym(RTLD_NEXT, "close");
  if (marked(fd)) bus[fd] = 0;
  return real(fd);
}
