#!/usr/bin/env python3
"""Finds the largest set of source files that compiles: runs kotlinc (with the Kotlin Android
Extensions) and javac as the pom does, drops each file that has an error, and repeats until
both pass. Writes outside-build.txt: the files of src/main/java left out, with a reason.
Run `mvn -q generate-sources` first (AAR classes, R)."""
import os, re, subprocess, sys, collections
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
T = 'target'
KV = '1.7.22'
M2 = os.path.expanduser('~/.m2/repository')

def sh(cmd):
    return subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)

if not os.path.exists(T + '/kc-cp.txt'):
    os.makedirs(T + '/kc', exist_ok=True)
    open(T + '/kc/pom.xml', 'w').write(f'''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>
<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>
<artifactId>kotlin-compiler-embeddable</artifactId><version>{KV}</version></dependency></dependencies></project>''')
    sh(['mvn', '-B', '-q', '-f', T + '/kc/pom.xml', 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(T + '/kc-cp.txt')])
if not os.path.exists(T + '/cp.txt'):
    sh(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile', '-Dmdep.outputFile=' + T + '/cp.txt'])
kc_cp = open(T + '/kc-cp.txt').read().strip()
cp = T + '/classes:' + open(T + '/cp.txt').read().strip()
plugin = f'{M2}/org/jetbrains/kotlin/kotlin-android-extensions/{KV}/kotlin-android-extensions-{KV}.jar'

roots = ['src/main/java', 'stubs/java']
allfiles = []
for r in roots:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                allfiles.append(os.path.join(d, f))
allfiles.sort()
gen = [os.path.join(d, f) for d, _, fs in os.walk(T + '/generated-sources/r') for f in fs if f.endswith('.java')]
out = {}
keep = set(allfiles)
REPORT = '--report' in sys.argv  # one pass over every file; all errors to target/errors.txt

def errs(text, pattern):
    bad = collections.OrderedDict()
    for m in re.finditer(pattern, text, re.M):
        p = os.path.relpath(m.group(1))
        bad.setdefault(p, m.group(2).strip())
    return bad

for it in range(60):
    files = sorted(keep)
    kts = [f for f in files if f.endswith('.kt')]
    javas = [f for f in files if f.endswith('.java')] + gen
    kout = T + '/conv-kotlin'
    sh(['rm', '-rf', kout, T + '/conv-java'])
    if kts:
        r = sh(['java', '-Xmx3g', '-cp', kc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                '-Xplugin=' + plugin, '-P', 'plugin:org.jetbrains.kotlin.android:package=com.elmefen.btbox',
                '-P', 'plugin:org.jetbrains.kotlin.android:variant=main;' + os.path.abspath('src/main/res'),
                '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:warn',
                '-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '1.8', '-classpath', cp, '-d', kout] + kts + javas)
        bad = errs(r.stdout, r'^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):\d+:\d+:? error: (.*)$')
        if REPORT:
            open(T + '/errors.txt', 'w').write(r.stdout)
        elif r.returncode != 0:
            bad = {k: v for k, v in bad.items() if k in keep}
            if not bad:
                print(r.stdout[-3000:]); sys.exit('kotlinc failed with no file to drop')
            print(f'iter {it}: kotlinc drops {len(bad)}', flush=True)
            for k, v in bad.items():
                out[k] = 'kotlinc: ' + v; keep.discard(k)
            continue
    os.makedirs(T + '/conv-java', exist_ok=True)
    open(T + '/conv-args.txt', 'w').write('\n'.join(javas))
    r = sh(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
            '-proc:none', '-implicit:none', '-sourcepath', '', '-cp', (kout + ':' if kts else '') + cp, '-d', T + '/conv-java', '@' + T + '/conv-args.txt'])
    bad = errs(r.stdout, r'^(\S+\.java):\d+: error: (.*)$')
    if REPORT:
        open(T + '/errors.txt', 'a').write(r.stdout)
        sys.exit(print('errors in target/errors.txt'))
    if r.returncode != 0:
        bad = {k: v for k, v in bad.items() if k in keep}
        if not bad:
            print(r.stdout[-3000:]); sys.exit('javac failed with no file to drop')
        print(f'iter {it}: javac drops {len(bad)}', flush=True)
        for k, v in bad.items():
            out[k] = 'javac: ' + v; keep.discard(k)
        continue
    break
with open('outside-build.txt', 'w') as f:
    f.write('# Files of the first commit that the build leaves out, a path a line with the first error that kept it out.\n')
    for k in sorted(out):
        if k.startswith('src/main/java/'):
            f.write(f'{k}\t{out[k][:160]}\n')
print('in:', len([k for k in keep if k.startswith("src/")]), 'out:', len([k for k in out if k.startswith("src/")]))

# Each activity in the build is declared in the manifest, between the activity markers.
acts = []
for f in sorted(keep):
    text = open(f, errors='replace').read()
    pkg = re.search(r'^package ([\w.]+)', text, re.M).group(1)
    for m in re.finditer(r'^(?:public |open |final )*class (\w+)[^{]*?(?:extends|:)\s*(?:[\w.]*\.)?'
                         r'(BaseActivity|AppCompatActivity|Activity|FragmentActivity|WebUrlActivity)\b', text, re.M):
        acts.append(pkg + '.' + m.group(1))
man = open('src/main/AndroidManifest.xml').read()
a, b = man.index('<!-- activities -->'), man.index('<!-- /activities -->')
lines = ''.join(f'        <activity android:name="{n}" />\n' for n in sorted(set(acts)) if n not in man[:a] + man[b:])
man = man[:a] + '<!-- activities -->\n' + lines + '        ' + man[b:]
open('src/main/AndroidManifest.xml', 'w').write(man)


# The README lists the files outside the build, grouped by the version they belong to.
def group(p):
    q = p[len('src/main/java/com/elmefen/btbox/'):] if p.startswith('src/main/java/com/elmefen/btbox/') else ''
    if q.startswith(('mvp/', 'ui/fragment/', 'utils/', 'constants/')) or (q.startswith('adapter/') and p.endswith('.kt')):
        return ('The earlier Kotlin build. Most are second copies of current classes (the current `app.presenter`, '
                '`app.ui.fragment` and `app.adapter` classes do their jobs); the rest still lack the `mvp.view` '
                'interfaces or other classes of that build.')
    if q.startswith(('ui/', 'fragment/', 'network/', 'myinterface/', 'view/', 'adapter/', 'domain/', 'util/')) \
            and not q.startswith(('ui/activity/', 'view/dialog/', 'view/dkvideo/')):
        return ('The old support-library build: written against `android.support.*`, BRVAH 2.x and classes of that '
                'build (`domain.*`, `util.MyApplication`, `OkHttpClientManager`) that the tree does not hold; the '
                'current screens do their jobs.')
    return 'Current code that does not compile yet; the first error of each is in `outside-build.txt`.'
groups = collections.OrderedDict()
for k in sorted(out):
    if k.startswith('src/main/java/'):
        groups.setdefault(group(k), []).append(k[len('src/main/java/'):])
text = ''.join(f'\n{g} ({len(v)} files)\n\n' + ''.join(f'- `{f}`\n' for f in v) for g, v in groups.items())
readme = open('README.md').read()
a, b = readme.index('<!-- outside -->'), readme.index('<!-- /outside -->')
open('README.md', 'w').write(readme[:a] + '<!-- outside -->\n' + text + '\n' + readme[b:])
