/* Stand-in for IAR's debugger library tirtosplugin: memory and symbols from files. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static FILE *openFile(const char *variable)
{
    const char *path = getenv(variable);
    return path ? fopen(path, "rb") : NULL;
}

static jlong scan(const char *name, jlong address, int func, char *found)
{
    FILE *f = openFile("TIRTOS_SYMS");
    unsigned long long value;
    char type;
    while (f && fscanf(f, "%llx %c %255s", &value, &type, found) == 3) {
        if (name ? !strcmp(name, found) : value == address && (type == 'T' || type == 't') == func) {
            fclose(f);
            return value;
        }
    }
    if (f) {
        fclose(f);
    }
    return -1;
}

static jobjectArray lookup(JNIEnv *env, jlong address, int func)
{
    char found[256];
    return scan(NULL, address, func, found) == -1 ? NULL : (*env)->NewObjectArray(env, 1,
        (*env)->FindClass(env, "java/lang/String"), (*env)->NewStringUTF(env, found));
}

JNIEXPORT jboolean JNICALL Java_iar_rov_server_MemoryImage_jreadMaus
  (JNIEnv *env, jobject self, jintArray mau_buf, jlong mau_ofs, jint mau_len)
{
    FILE *f = openFile("TIRTOS_IMAGE");
    jint i = 0, c;
    if (f == NULL) {
        return JNI_FALSE;
    }
    fseek(f, mau_ofs, SEEK_SET);
    for (; i < mau_len && (c = fgetc(f)) != EOF; i++) {
        (*env)->SetIntArrayRegion(env, mau_buf, i, 1, &c);
    }
    fclose(f);
    return i == mau_len;
}

JNIEXPORT jobjectArray JNICALL Java_iar_rov_server_MemoryImage_jgetSections
  (JNIEnv *env, jobject self)
{
    FILE *f = openFile("TIRTOS_IMAGE");
    jclass cls = (*env)->FindClass(env, "iar/rov/server/MemoryImage$Sects");
    jobject sect = (*env)->AllocObject(env, cls);
    if (f == NULL) {
        return NULL;
    }
    fseek(f, 0, SEEK_END);
    (*env)->SetLongField(env, sect, (*env)->GetFieldID(env, cls, "len", "J"), ftell(f));
    fclose(f);
    return (*env)->NewObjectArray(env, 1, cls, sect);
}

JNIEXPORT jlong JNICALL Java_iar_rov_server_SymbolTable_jgetSymbolValue
  (JNIEnv *env, jobject self, jstring symbolName)
{
    char found[256];
    const char *name = (*env)->GetStringUTFChars(env, symbolName, NULL);
    jlong value = scan(name, 0, 0, found);
    (*env)->ReleaseStringUTFChars(env, symbolName, name);
    return value;
}

JNIEXPORT jobjectArray JNICALL Java_iar_rov_server_SymbolTable_jlookupDataSymbol
  (JNIEnv *env, jobject self, jlong address)
{
    return lookup(env, address, 0);
}

JNIEXPORT jobjectArray JNICALL Java_iar_rov_server_SymbolTable_jlookupFuncName
  (JNIEnv *env, jobject self, jlong address)
{
    return lookup(env, address, 1);
}
