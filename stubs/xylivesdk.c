/* Stand-in for libxylivesdk, the native library that can't be had: it keeps the state of the
 * calls it gets and streams nothing. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define F(type, name, ...) JNIEXPORT type JNICALL Java_com_welnora_xylive_XYLiveSDK_##name(JNIEnv *e, jclass c, ##__VA_ARGS__)
#define L 1024
#define MAX_PLAYS 16
#define VERSION "1.0-stub"
#define STRING(s) (*e)->NewStringUTF(e, s)

static struct play { char id[L], url[L], user[L]; int buf; } plays[MAX_PLAYS];
static int started, logLevel, networkType, networkChanges, playCount;

/* 0 when s is null or too long */
static int get(JNIEnv *e, jstring s, char *b) {
    if (!s) return 0;
    const char *c = (*e)->GetStringUTFChars(e, s, 0);
    int ok = strlen(c) < L && strcpy(b, c);
    (*e)->ReleaseStringUTFChars(e, s, c);
    return ok;
}

static struct play *find(JNIEnv *e, jstring playId) {
    char b[L];
    if (started && get(e, playId, b))
        for (int i = 0; i < playCount; i++)
            if (!strcmp(plays[i].id, b)) return &plays[i];
    return 0;
}

F(jint, initNative) { started = 1; return 0; }

F(jint, releaseNative) {
    if (!started) return -1;
    memset(plays, 0, sizeof plays);
    return started = playCount = 0;
}

F(jstring, playUrlRewriteNative, jstring url) {
    struct play *p = &plays[playCount];
    if (!started || playCount == MAX_PLAYS || !get(e, url, p->url)
        || (strncmp(p->url, "http://", 7) && strncmp(p->url, "https://", 8))
        || snprintf(p->id, L, "%s%cxyplayid=%d", p->url, strchr(p->url, '?') ? '&' : '?', playCount) >= L)
        return url;
    playCount++;
    return STRING(p->id);
}

F(jint, updateM3u8UrlNative, jstring m3u8Url) {
    char b[L];
    size_t n = started && get(e, m3u8Url, b) ? strcspn(b, "?") : 0;
    for (int i = 0; n && i < playCount; i++)
        if (strcspn(plays[i].url, "?") == n && !strncmp(plays[i].url, b, n))
            return strcpy(plays[i].url, b), 0;
    return -1;
}

F(jint, networkChangedNative) { return started ? networkChanges++, 0 : -1; }

F(jstring, getInfoStringNative, jstring playId) {
    char b[3 * L] = "";
    struct play *p;
    if (started && playId && !(*e)->GetStringUTFLength(e, playId))
        sprintf(b, "{\"version\":\"%s\",\"logLevel\":%d,\"networkType\":%d,\"networkChanges\":%d,\"plays\":%d}",
                VERSION, logLevel, networkType, networkChanges, playCount);
    else if ((p = find(e, playId)))
        sprintf(b, "{\"url\":\"%s\",\"userPlayId\":\"%s\",\"bufferTime\":%d}", p->url, p->user, p->buf);
    return STRING(b);
}

F(jint, setLogEnableNative, jint level) { logLevel = level; return 0; }

F(jstring, getVersionNative) { return STRING(VERSION); }

F(jint, setNetworkTypeNative, jint type) {
    return started && type >= 0 && type <= 3 ? networkType = type, 0 : -1;
}

F(jint, setPlayerBufferTimeNative, jstring playId, jint bufLen) {
    struct play *p = find(e, playId);
    return p && bufLen >= 0 ? p->buf = bufLen, 0 : -1;
}

F(jint, setUserPlayIdNative, jstring playId, jstring userPlayId) {
    struct play *p = find(e, playId);
    return p && get(e, userPlayId, p->user) ? 0 : -1;
}
